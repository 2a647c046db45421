/*
 * Codes the review state of an information item: 1 is waiting, 2 is approved and 3 is rejected.
 * Both lookup tables are filled once from values() when the class loads.
 */
package com.cyvedex.bbs.enums;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 资讯审核状态
 */
public enum InformationAuditStatusEnum {
	WAIT(1,"待审核"),
	AUDIT(2,"审核通过"),
	UNAUDIT(3,"审核不通过");

	private int value;
	private String description;
	private static final Map<Integer,String> VALUE_MAPPING=new ConcurrentHashMap<>();
	private static final Map<Integer, InformationAuditStatusEnum> OBJECT_MAPPING = new HashMap<>();
	static {
		for(InformationAuditStatusEnum item : InformationAuditStatusEnum.values()) {
			VALUE_MAPPING.put(item.value(), item.description());
			OBJECT_MAPPING.put(item.value(),item);
		}
	}

	InformationAuditStatusEnum(int value,String description) {
		this.value=value;
		this.description=description;
	}

	public int value() { return this.value; }
	public String description() { return this.description; }

	/**
	 * Checks the raw int code, so 0 or 4 returns false; get returns null for those same codes.
	 */
	public static boolean isValid(int value) {
		return VALUE_MAPPING.containsKey(value);
	}
	public static InformationAuditStatusEnum get(Integer key) {
		return OBJECT_MAPPING.get(key);
	}
}
