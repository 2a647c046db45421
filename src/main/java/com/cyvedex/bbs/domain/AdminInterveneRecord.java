/*
 * Entity for one admin intervention on a dialogue record, stored in admin_intervene_record and
 * tied to the record it acts on by the sourceId and sourceType pair.
 */
package com.cyvedex.bbs.domain;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonInclude.Include;
import com.simple.mybatis.annotation.Table;
import com.simple.mybatis.annotation.Transient;
import com.cyvedex.domain.BaseDomain;

import java.util.Date;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * Lombok generates the accessors and toString, and Jackson leaves null fields out of the JSON.
 */
@Setter
@Getter
@JsonInclude(Include.NON_NULL)
@ToString
@Table(name = "admin_intervene_record")
public class AdminInterveneRecord extends BaseDomain{
	private static final long serialVersionUID = 4207233068886257277L;
	
	/** 对话内容记录来源 */
	private String sourceId;
	
	/** 对话内容记录来源类型 */
	private Integer sourceType;

	/** 干预类型 */
	private Integer interveneType;
	
	/** 干预人姓名 */
	private String intervenerName;
	
	/** 服务器时间*/
	private Date serverTime;
	
	/** 创建时间字符串，仅用于查询展示 **/
	@Transient
	private String createTimeStr;
}
