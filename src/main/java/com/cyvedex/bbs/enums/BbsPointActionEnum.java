/*
 * Two point actions are keyed by the strings "replied" and "praised". The static block indexes
 * them by that value, and isValid and get look them up by the exact, case-sensitive string.
 */
package com.cyvedex.bbs.enums;

import java.util.HashMap;
import java.util.Map;

public enum BbsPointActionEnum {
	REPLIED("replied", "被回复"),
	PRAISED("praised", "被赞");

	private String value;
	private String description;
	private static final Map<String, String> VALUE_MAPPING = new HashMap<>();
	private static final Map<String, BbsPointActionEnum> OBJECT_MAPPING = new HashMap<>();

	static {
		for (BbsPointActionEnum item : BbsPointActionEnum.values()) {
			VALUE_MAPPING.put(item.value(), item.description());
			OBJECT_MAPPING.put(item.value(), item);
		}
	}

	BbsPointActionEnum(String value, String description) {
		this.value = value;
		this.description = description;
	}

	public String value() {
		return this.value;
	}

	public String description() {
		return this.description;
	}

	/**
	 * The table is a HashMap, so a null value returns false rather than throwing.
	 */
	public static boolean isValid(String value) {
		return VALUE_MAPPING.containsKey(value);
	}

	public static BbsPointActionEnum get(String key) {
		return OBJECT_MAPPING.get(key);
	}
	
	// 打印所有取值及其说明
	public static void main(String[] args) {
		for(BbsPointActionEnum e : BbsPointActionEnum.values()) {
			System.out.print(e.value+"="+e.description + "，");
		}
	}
}
