/*
 * Maps the two numeric source codes, 1 and 2, to their constants and descriptions. The static
 * block fills two lookup tables once when the class loads, and after that isValid checks a code
 * and get resolves it to a constant.
 */
package com.cyvedex.bbs.enums;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public enum AdminInterveneSourceTypeEnum {
	INFORMATION(1, "资讯"), 
	COMMENT(2, "留言");

	private int value;
	private String description;
	private static final Map<Integer, String> VALUE_MAPPING = new ConcurrentHashMap<>();
	private static final Map<Integer, AdminInterveneSourceTypeEnum> OBJECT_MAPPING = new HashMap<>();

	static {
		for (AdminInterveneSourceTypeEnum item : values()) {
			VALUE_MAPPING.put(item.value(), item.description());
			OBJECT_MAPPING.put(item.value(), item);
		}
	}

	AdminInterveneSourceTypeEnum(int value, String description) {
		this.value = value;
		this.description = description;
	}

	public int value() {
		return this.value;
	}

	public String description() {
		return this.description;
	}

	/**
	 * The int is autoboxed before the lookup in the description table, so a code such as 0 or 3
	 * gives false.
	 */
	public static boolean isValid(int value) {
		return VALUE_MAPPING.containsKey(value);
	}
	public static AdminInterveneSourceTypeEnum get(Integer key) {
		return OBJECT_MAPPING.get(key);
	}
}
