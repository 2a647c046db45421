/*
 * Audit statuses of a comment; value() gives the integer form, 1 for an approved comment.
 */
package com.cyvedex.base.enums;

/**
 * 评论审核状态
 */
public enum CommentAuditStatusEnum {
	AUDITED(1); // 审核通过

	private int value;

	CommentAuditStatusEnum(int value) {
		this.value = value;
	}

	public int value() {
		return this.value;
	}
}
