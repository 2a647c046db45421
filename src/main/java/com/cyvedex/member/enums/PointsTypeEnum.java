package com.cyvedex.member.enums;

/**
 * 积分流水类型
 */
public enum PointsTypeEnum {
	INCOME("income", "收入"),
	DEDUCT("deduct", "扣除");

	private String value;
	private String description;

	PointsTypeEnum(String value, String description) {
		this.value = value;
		this.description = description;
	}

	public String value() {
		return this.value;
	}

	public String description() {
		return this.description;
	}
}
