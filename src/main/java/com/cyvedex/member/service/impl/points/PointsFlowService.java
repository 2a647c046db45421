/*
 * Records point flows of members and sums a member's points for the current day. build makes an
 * unsaved PointsFlow stamped with the current time. produce and consume both just insert it, so
 * the direction is carried only by the flow's type. sumAmountInToday adds up the flows matching a
 * member, type and business type created today.
 */
package com.cyvedex.member.service.impl.points;

import com.simple.mybatis.JpaCriteria;
import com.cyvedex.member.domain.points.PointsFlow;
import com.cyvedex.member.persistence.points.PointsFlowMapper;
import com.cyvedex.persistence.CrudMapper;
import com.cyvedex.service.CrudService;
import com.cyvedex.util.DateUtil;

import java.util.Date;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class PointsFlowService extends CrudService<PointsFlow> {

	@Autowired
	private PointsFlowMapper pointsFlowMapper;

	@Override
	public CrudMapper<PointsFlow> getMapper() {
		return pointsFlowMapper;
	}

	/**
	 * The amount is stored as given; nothing here changes its sign for a deduction.
	 */
	public PointsFlow build(String userId, int amount, String detail, String type, String businessId,
			String businessType, String appId) {
		PointsFlow flow = new PointsFlow();
		flow.setUserId(userId);
		flow.setAmount(amount);
		flow.setDetail(detail);
		flow.setType(type);
		flow.setBusinessId(businessId);
		flow.setBusinessType(businessType);
		flow.setAppId(appId);
		flow.setCreateTime(new Date());
		return flow;
	}

	/**
	 * Records an income of points.
	 */
	public void produce(PointsFlow flow) {
		insert(flow);
	}

	/**
	 * Records a deduction of points.
	 */
	public void consume(PointsFlow flow) {
		insert(flow);
	}

	/**
	 * The amount that the member got today of one type and business type.
	 */
	public int sumAmountInToday(String userId, String type, String businessType) {
		// The window is [today 00:00, tomorrow 00:00), so a flow at exactly midnight counts only
		// toward the new day. No isDeleted filter is applied.
		Date today = DateUtil.getToday0oClock();
		JpaCriteria criteria = JpaCriteria.builder().eq("userId", userId).eq("type", type)
				.eq("businessType", businessType).ge("createTime", today).lt("createTime", DateUtil.addDaysToDate(today, 1))
				.select("SUM(amount)");
		Integer amount = select(criteria, Integer.class);
		// SUM over no rows is SQL NULL, so a member with no matching flow gets 0.
		return amount == null ? 0 : amount;
	}
}
