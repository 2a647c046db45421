package com.cyvedex.wx.enums;

/**
 * 微信公众号服务类型
 */
public enum WxAppServiceTypeEnum {
	SERVICE(1, "服务号");

	private int value;
	private String description;

	WxAppServiceTypeEnum(int value, String description) {
		this.value = value;
		this.description = description;
	}

	public int value() {
		return this.value;
	}

	public String description() {
		return this.description;
	}
}
