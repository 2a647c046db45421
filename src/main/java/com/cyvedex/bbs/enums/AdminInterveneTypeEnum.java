/*
 * Seven admin action codes, 1 through 7, each carry a description. Lookups go through two tables
 * built once when the class loads. Codes must stay unique, or a later constant replaces an earlier
 * one in both tables.
 */
package com.cyvedex.bbs.enums;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public enum AdminInterveneTypeEnum {

	PUBLISH(1, "管理员发布"),
	EDIT(2, "管理员编辑"),
	DELETE(3, "管理员删除"),
	AUDIT(4, "管理员审核通过"),
	UNAUDIT(5, "管理员下架"),
	REPORT_AUDIT(6, "管理员审核举报通过"),
	REPORT_UNAUDIT(7, "管理员审核举报不通过");

	private int value;
	private String description;
	private static final Map<Integer, String> VALUE_MAPPING = new ConcurrentHashMap<>();
	private static final Map<Integer, AdminInterveneTypeEnum> OBJECT_MAPPING = new HashMap<>();

	static {
		for (AdminInterveneTypeEnum item : values()) {
			VALUE_MAPPING.put(item.value(), item.description());
			OBJECT_MAPPING.put(item.value(), item);
		}
	}

	AdminInterveneTypeEnum(int value, String description) {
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
	 * Returns null for a null key or for any code outside 1 to 7, such as 8, so callers must check
	 * the result.
	 */
	public static AdminInterveneTypeEnum get(Integer key) {
		return OBJECT_MAPPING.get(key);
	}
}
