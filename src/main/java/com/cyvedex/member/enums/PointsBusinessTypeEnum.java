/*
 * Businesses that points are given or taken for. value() gives the string form, for example
 * publish_topic for PUBLISH_TOPIC.
 */
package com.cyvedex.member.enums;

/**
 * 积分业务类型
 */
public enum PointsBusinessTypeEnum {
	PUBLISH_TOPIC("publish_topic"), // 发帖
	SHARE_TOPIC("share_topic"), // 分享帖子
	REPLY_TOPIC("reply_topic"), // 回复帖子
	TOPIC_REPLIED("topic_replied"), // 帖子被回复
	TOPIC_PRAISED("topic_praised"), // 帖子被赞
	FINISH_PROFILE("finish_profile"); // 完善个人资料

	private String value;

	PointsBusinessTypeEnum(String value) {
		this.value = value;
	}

	public String value() {
		return this.value;
	}
}
