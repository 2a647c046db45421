/*
 * Directions of a points change; value() gives the string form, income or deduct.
 */
package com.cyvedex.member.enums;

/**
 * 积分流水类型
 */
public enum PointsTypeEnum {
	INCOME("income"), // 收入
	DEDUCT("deduct"); // 扣除

	private String value;

	PointsTypeEnum(String value) {
		this.value = value;
	}

	public String value() {
		return this.value;
	}
}
