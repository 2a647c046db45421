/*
 * Entity for one member's report against a piece of content, stored in bbs_report and tied to the
 * reported item by sourceId and sourceType, with a free-text otherReason beside reportReason.
 */
package com.cyvedex.bbs.domain;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonInclude.Include;
import com.simple.mybatis.annotation.Table;
import com.cyvedex.domain.BaseDomain;

import java.util.Date;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * Null fields are omitted from the JSON output.
 */
@Setter
@Getter
@JsonInclude(Include.NON_NULL)
@ToString
@Table(name = "bbs_report")
public class Report extends BaseDomain{
	private static final long serialVersionUID = 5482980641319282058L;
	
	/** 举报内容来源 */
	private String sourceId;
	
	/** 举报内容来源类型 */
	private Integer sourceType;

	/** 举报人id */
	private String reportMemberId;
	
	/** 举报原因 */
	private String reportReason;
	
	/** 其他原因 */
	private String otherReason;
	
	/** 服务器时间*/
	private Date serverTime;
}
