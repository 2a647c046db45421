/*
 * Two sort options for information lists: 1 sorts by server creation time and 2 by heat. Codes are
 * indexed when the class loads, so isValid can check a requested code and get can map it to a
 * constant.
 */
package com.cyvedex.bbs.enums;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 资讯排序类型
 */
public enum InformationOrderByTypeEnum {
	SERVERS_CREATE_TIME(1, "按服务器标准时间排序"), 
	HEAT_RATE(2, "按资讯热度排序");

	private int value;
	private String description;
	private static final Map<Integer, String> VALUE_MAPPING = new ConcurrentHashMap<>();
	private static final Map<Integer, InformationOrderByTypeEnum> OBJECT_MAPPING = new HashMap<>();

	static {
		for (InformationOrderByTypeEnum item : values()) {
			VALUE_MAPPING.put(item.value(), item.description());
			OBJECT_MAPPING.put(item.value(), item);
		}
	}

	InformationOrderByTypeEnum(int value, String description) {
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
	 * A null key or an unknown code such as 3 returns null instead of throwing.
	 */
	public static InformationOrderByTypeEnum get(Integer key) {
		return OBJECT_MAPPING.get(key);
	}
}
