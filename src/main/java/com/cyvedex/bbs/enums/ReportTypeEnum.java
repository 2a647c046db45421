/*
 * Tells which kind of content a report targets, 1 for information and 2 for a comment. The codes
 * match AdminInterveneSourceTypeEnum, but the two enums keep separate tables, each built when its
 * class loads.
 */
package com.cyvedex.bbs.enums;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 举报类型
 */
public enum ReportTypeEnum {
	INFORMATION(1, "资讯"), 
	COMMENT(2, "评论");

	private int value;
	private String description;
	private static final Map<Integer, String> VALUE_MAPPING = new ConcurrentHashMap<>();
	private static final Map<Integer, ReportTypeEnum> OBJECT_MAPPING = new HashMap<>();

	static {
		for (ReportTypeEnum item : values()) {
			VALUE_MAPPING.put(item.value(), item.description());
			OBJECT_MAPPING.put(item.value(), item);
		}
	}

	ReportTypeEnum(int value, String description) {
		this.value = value;
		this.description = description;
	}

	public int value() {
		return this.value;
	}

	public String description() {
		return this.description;
	}

	public static boolean isValid(int value) {
		return VALUE_MAPPING.containsKey(value);
	}
	/**
	 * Returns null for an unknown code or a null key. When isValid(value) is true, the result here
	 * is never null, because both tables are filled with the same keys.
	 */
	public static ReportTypeEnum get(Integer key) {
		return OBJECT_MAPPING.get(key);
	}
}
