/*
 * Forum points configuration held as a row of bbs_point_setting. Each rewarded action pairs a
 * point value with a per-day cap, and the reply, praise and topic-reply actions add a threshold as
 * well. Every value is a boxed Integer, so an unset column reads as null rather than zero.
 */
package com.cyvedex.bbs.domain;

import com.simple.mybatis.annotation.Id;
import com.simple.mybatis.annotation.Table;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

@Setter
@Getter
@Table(name = "bbs_point_setting")
public class BbsPointSetting implements Serializable{
	private static final long serialVersionUID = -8621659681495008734L;

	/**
	 * The class declares its own primary key because it implements Serializable directly instead
	 * of extending a shared base entity.
	 */
	@Id
	private String id;
	/** 回复积分 */
	private Integer replyPoint;
	/** 每天最大可得回复积分数量 */
	private Integer replyPointPerDay;
	/** 回复有效长度 */
	private Integer validReplyLength;
	
	/** 发布话题积分 */
	private Integer publishTopicPoint;
	/** 每天最大可得发布话题积分数量 */
	private Integer publishTopicPointPerDay;

	/** 转发(分享)积分 */
	private Integer shareTopicPoint;
	/** 每天最大可得分享帖子积分数量 */
	private Integer shareTopicPointPerDay;
	
	/** 话题被点赞积分 */
	private Integer topicPraisedPoint;
	/** 每天最大可得点赞积分数量 */
	private Integer topicPraisedPointPerDay;
	/** 有效点赞数量 */
	private Integer validPraiseQuantity;
	
	/** 话题被回复积分 */
	private Integer topicReplyPoint;
	/** 每天最大可得话题回复积分数量 */
	private Integer topicReplyPointPerDay;
	/** 有效回复数量 */
	private Integer validReplyQuantity;

}
