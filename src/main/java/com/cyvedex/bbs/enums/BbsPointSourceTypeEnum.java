/*
 * Holds one point source, keyed by the string "topic". Its value and description are indexed when
 * the class loads, and get or isValid then resolve a key by exact match.
 */
package com.cyvedex.bbs.enums;

import java.util.HashMap;
import java.util.Map;

/**
 * 积分来源类型
 */
public enum BbsPointSourceTypeEnum {
	TOPIC("topic", "帖子");

	private String value;
	private String description;
	private static final Map<String, String> VALUE_MAPPING = new HashMap<>();
	private static final Map<String, BbsPointSourceTypeEnum> OBJECT_MAPPING = new HashMap<>();

	static {
		for (BbsPointSourceTypeEnum item : BbsPointSourceTypeEnum.values()) {
			VALUE_MAPPING.put(item.value(), item.description());
			OBJECT_MAPPING.put(item.value(), item);
		}
	}

	BbsPointSourceTypeEnum(String value, String description) {
		this.value = value;
		this.description = description;
	}

	public String value() {
		return this.value;
	}

	public String description() {
		return this.description;
	}

	public static boolean isValid(String value) {
		return VALUE_MAPPING.containsKey(value);
	}

	/**
	 * Any key other than "topic", including null or "Topic", yields null.
	 */
	public static BbsPointSourceTypeEnum get(String key) {
		return OBJECT_MAPPING.get(key);
	}

	// 打印所有取值及其说明
	public static void main(String[] args) {
		for (BbsPointSourceTypeEnum e : BbsPointSourceTypeEnum.values()) {
			System.out.print(e.value + "=" + e.description + "，");
		}
	}
}
