/*
 * Request body for updating forum point settings. Each field holds a raw string checked by the
 * UnsignedInteger constraint, with regardBlankAsDefaultValue set to false on every field. Values
 * stay strings here; this class does no parsing and no range check beyond the annotations.
 */
package com.cyvedex.bbs.model.request;

import com.cyvedex.validation.constraints.UnsignedInteger;

/**
 * Plain bean with a getter and a setter for each field and no other logic.
 */
public class BbsPointSettingUpdateRequest {
	/**
	 * Points given for a reply, sent as a non-negative integer string.
	 */
	@UnsignedInteger(regardBlankAsDefaultValue = false, message = "评论积分必须是非负整数")
	private String replyPoint;
	/**
	 * Daily limit on the points earned from replies.
	 */
	@UnsignedInteger(regardBlankAsDefaultValue = false, message = "每日评论积分上限必须是非负整数")
	private String replyPointPerDay;
	/**
	 * Reply length used to decide whether a reply counts.
	 */
	@UnsignedInteger(regardBlankAsDefaultValue = false, message = "有效评论长度必须是非负整数")
	private String validReplyLength;
	/**
	 * Points for publishing a topic; the next field sets the daily limit for them.
	 */
	@UnsignedInteger(regardBlankAsDefaultValue = false, message = "发帖积分必须是非负整数")
	private String publishTopicPoint;
	@UnsignedInteger(regardBlankAsDefaultValue = false, message = "每日发帖积分上限必须是非负整数")
	private String publishTopicPointPerDay;
	/**
	 * Points for sharing a topic, with its daily amount in the next field.
	 */
	@UnsignedInteger(regardBlankAsDefaultValue = false, message = "分享帖子积分必须是非负整数")
	private String shareTopicPoint;
	@UnsignedInteger(regardBlankAsDefaultValue = false, message = "每日分享帖子积分必须是非负整数")
	private String shareTopicPointPerDay;
	/**
	 * Points when a topic is praised, limited per day by the next field.
	 */
	@UnsignedInteger(regardBlankAsDefaultValue = false, message = "帖子被赞积分必须是非负整数")
	private String topicPraisedPoint;
	@UnsignedInteger(regardBlankAsDefaultValue = false, message = "每日帖子被赞积分上限必须是非负整数")
	private String topicPraisedPointPerDay;
	@UnsignedInteger(regardBlankAsDefaultValue = false, message = "每日帖子被赞积分上限必须是非负整数")
	private String validPraiseQuantity;
	@UnsignedInteger(regardBlankAsDefaultValue = false, message = "每日帖子被赞积分上限必须是非负整数")
	private String topicReplyPoint;
	@UnsignedInteger(regardBlankAsDefaultValue = false, message = "每日帖子被赞积分上限必须是非负整数")
	private String topicReplyPointPerDay;
	@UnsignedInteger(regardBlankAsDefaultValue = false, message = "每日帖子被赞积分上限必须是非负整数")
	private String validReplyQuantity;
	/**
	 * Getters return the stored string unchanged, or null while the field is unset.
	 */
	public String getReplyPoint() {
		return replyPoint;
	}
	public String getReplyPointPerDay() {
		return replyPointPerDay;
	}
	public String getValidReplyLength() {
		return validReplyLength;
	}
	public String getPublishTopicPoint() {
		return publishTopicPoint;
	}
	public String getPublishTopicPointPerDay() {
		return publishTopicPointPerDay;
	}
	public String getShareTopicPoint() {
		return shareTopicPoint;
	}
	public String getShareTopicPointPerDay() {
		return shareTopicPointPerDay;
	}
	public String getTopicPraisedPoint() {
		return topicPraisedPoint;
	}
	public String getTopicPraisedPointPerDay() {
		return topicPraisedPointPerDay;
	}
	public String getValidPraiseQuantity() {
		return validPraiseQuantity;
	}
	public String getTopicReplyPoint() {
		return topicReplyPoint;
	}
	public String getTopicReplyPointPerDay() {
		return topicReplyPointPerDay;
	}
	public String getValidReplyQuantity() {
		return validReplyQuantity;
	}
	/**
	 * Setters store the value as given. Checking happens only through the annotations when the
	 * bean is validated, so a setter accepts any string.
	 */
	public void setReplyPoint(String replyPoint) {
		this.replyPoint = replyPoint;
	}
	public void setReplyPointPerDay(String replyPointPerDay) {
		this.replyPointPerDay = replyPointPerDay;
	}
	public void setValidReplyLength(String validReplyLength) {
		this.validReplyLength = validReplyLength;
	}
	public void setPublishTopicPoint(String publishTopicPoint) {
		this.publishTopicPoint = publishTopicPoint;
	}
	public void setPublishTopicPointPerDay(String publishTopicPointPerDay) {
		this.publishTopicPointPerDay = publishTopicPointPerDay;
	}
	public void setShareTopicPoint(String shareTopicPoint) {
		this.shareTopicPoint = shareTopicPoint;
	}
	public void setShareTopicPointPerDay(String shareTopicPointPerDay) {
		this.shareTopicPointPerDay = shareTopicPointPerDay;
	}
	public void setTopicPraisedPoint(String topicPraisedPoint) {
		this.topicPraisedPoint = topicPraisedPoint;
	}
	public void setTopicPraisedPointPerDay(String topicPraisedPointPerDay) {
		this.topicPraisedPointPerDay = topicPraisedPointPerDay;
	}
	public void setValidPraiseQuantity(String validPraiseQuantity) {
		this.validPraiseQuantity = validPraiseQuantity;
	}
	public void setTopicReplyPoint(String topicReplyPoint) {
		this.topicReplyPoint = topicReplyPoint;
	}
	public void setTopicReplyPointPerDay(String topicReplyPointPerDay) {
		this.topicReplyPointPerDay = topicReplyPointPerDay;
	}
	/**
	 * Last setter. The class defines no equals, hashCode or toString, so instances compare by
	 * identity.
	 */
	public void setValidReplyQuantity(String validReplyQuantity) {
		this.validReplyQuantity = validReplyQuantity;
	}
	
	
	
	
}
