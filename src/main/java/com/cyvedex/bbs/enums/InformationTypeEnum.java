/*
 * Tells apart the two kinds of information item, code 1 for forum posts and code 2 for activities.
 * The lookup tables are built from values() when the class loads.
 */
package com.cyvedex.bbs.enums;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 资讯种类
 */
public enum InformationTypeEnum {
	TEXT(1, "论坛资讯"), 
	ACTIVITY(2, "接龙活动");

	private int value;
	private String description;
	private static final Map<Integer, String> VALUE_MAPPING = new ConcurrentHashMap<>();
	private static final Map<Integer, InformationTypeEnum> OBJECT_MAPPING = new HashMap<>();

	static {
		for (InformationTypeEnum item : values()) {
			VALUE_MAPPING.put(item.value(), item.description());
			OBJECT_MAPPING.put(item.value(), item);
		}
	}

	InformationTypeEnum(int value, String description) {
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
	 * The int is boxed before the lookup, so isValid(2) finds the entry that the static block
	 * stored for ACTIVITY.
	 */
	public static boolean isValid(int value) {
		return VALUE_MAPPING.containsKey(value);
	}
	public static InformationTypeEnum get(Integer key) {
		return OBJECT_MAPPING.get(key);
	}
}
