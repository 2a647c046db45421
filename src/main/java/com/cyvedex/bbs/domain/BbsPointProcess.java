package com.cyvedex.bbs.domain;

import com.simple.mybatis.annotation.Id;
import com.simple.mybatis.annotation.Table;

import java.io.Serializable;
import java.util.Date;

import lombok.Getter;
import lombok.Setter;

/**
 * 积分赠送履历: the quantity of replies or praises of a source that points were given for.
 */
@Setter
@Getter
@Table(name = "bbs_point_process")
public class BbsPointProcess implements Serializable {
	private static final long serialVersionUID = 1L;

	@Id
	private String id;
	/** 动作 */
	private String action;
	/** 动作数量 */
	private Integer quantity;
	/** 赠送积分 */
	private Integer point;
	/** 来源 */
	private String sourceId;
	/** 来源类型 */
	private String sourceType;
	/** 创建时间 */
	private Date createTime;
}
