/*
 * Kinds of object a QR code can belong to; getIndex gives the integer, 1 for BBS information.
 */
package com.cyvedex.base.enums;

public enum QrCodeTypeEnum {
	BBS_INFORMATION(1); // 论坛资讯

	private int index;

	QrCodeTypeEnum(int index) {
		this.index = index;
	}

	public int getIndex() {
		return index;
	}
}
