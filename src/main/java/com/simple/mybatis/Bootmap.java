/*
 * Row map for query results, keyed by camelCase names.
 */
package com.simple.mybatis;

import java.util.Date;
import java.util.HashMap;

/**
 * One row of a mapper query. Column names are stored as camelCase keys.
 */
public class Bootmap extends HashMap<String, Object> {
	private static final long serialVersionUID = 1L;

	@Override
	public Object put(String key, Object value) {
		// Each underscore is dropped and the next character is upper-cased: create_time becomes
		// createTime. A trailing underscore is kept because there is no next character.
		StringBuilder name = new StringBuilder();
		for (int i = 0; i < key.length(); i++) {
			char c = key.charAt(i);
			if (c == '_' && i + 1 < key.length()) {
				name.append(Character.toUpperCase(key.charAt(++i)));
			} else {
				name.append(c);
			}
		}
		return super.put(name.toString(), value);
	}

	public String getString(String key) {
		Object value = get(key);
		return value == null ? null : value.toString();
	}

	public Date getDate(String key) {
		// The stored value must already be a Date, or the cast fails.
		return (Date) get(key);
	}
}
