/*
 * Service types of a WeChat account. value() is the number stored in WxApp.serviceType.
 */
package com.cyvedex.wx.enums;

/**
 * 微信公众号服务类型
 */
public enum WxAppServiceTypeEnum {
	SERVICE(1); // 服务号

	private int value;

	WxAppServiceTypeEnum(int value) {
		this.value = value;
	}

	public int value() {
		return this.value;
	}
}
