package com.cyvedex.base.enums;

public enum QrCodeTypeEnum {
	BBS_INFORMATION(1, "论坛资讯");

	private int index;
	private String description;

	QrCodeTypeEnum(int index, String description) {
		this.index = index;
		this.description = description;
	}

	public int getIndex() {
		return index;
	}

	public String getDescription() {
		return description;
	}
}
