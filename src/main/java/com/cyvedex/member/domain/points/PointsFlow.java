package com.cyvedex.member.domain.points;

import com.simple.mybatis.annotation.Table;
import com.cyvedex.domain.BaseDomain;

import lombok.Getter;
import lombok.Setter;

/**
 * One change of a member's points: an income or a deduction, for a business.
 */
@Setter
@Getter
@Table(name = "points_flow")
public class PointsFlow extends BaseDomain {
	private static final long serialVersionUID = 1L;

	private String userId;
	private Integer amount;
	private String detail;
	private String type;
	private String businessId;
	private String businessType;
}
