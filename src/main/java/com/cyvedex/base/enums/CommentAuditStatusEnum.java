package com.cyvedex.base.enums;

/**
 * 评论审核状态
 */
public enum CommentAuditStatusEnum {
	AUDITED(1, "审核通过");

	private int value;
	private String description;

	CommentAuditStatusEnum(int value, String description) {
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
