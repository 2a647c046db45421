package com.cyvedex.member.domain;

import com.simple.mybatis.annotation.Table;
import com.cyvedex.domain.GenericDomain;

import lombok.Getter;
import lombok.Setter;

/**
 * The point settings of an app that are not the BBS's own.
 */
@Setter
@Getter
@Table(name = "common_point_setting")
public class CommonPointSetting extends GenericDomain {
	private static final long serialVersionUID = 1L;

	/** 完善资料积分 */
	private Integer finishProfilePoint;
}
