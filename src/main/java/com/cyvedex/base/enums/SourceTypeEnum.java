/*
 * Kinds of content source; getIndex gives the integer form, 1 for BBS information.
 */
package com.cyvedex.base.enums;

public enum SourceTypeEnum {
	BBS_INFORMATION(1); // 论坛资讯

	private int index;

	SourceTypeEnum(int index) {
		this.index = index;
	}

	public int getIndex() {
		return index;
	}
}
