/*
 * Reads an app's common point setting from common_point_setting. When the app has no live row, it
 * falls back to a default kept in memory.
 */
package com.cyvedex.member.service.impl;

import com.simple.mybatis.JpaCriteria;
import com.cyvedex.member.domain.CommonPointSetting;
import com.cyvedex.member.persistence.CommonPointSettingMapper;
import com.cyvedex.persistence.CrudMapper;
import com.cyvedex.service.CrudService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class CommonPointSettingService extends CrudService<CommonPointSetting> {

	@Autowired
	private CommonPointSettingMapper mapper;

	@Override
	public CrudMapper<CommonPointSetting> getMapper() {
		return mapper;
	}

	/**
	 * An app with no setting gets 0 points for every award, which turns them off.
	 */
	public CommonPointSetting selectByAppId(String appId) {
		// Only a row not marked deleted is taken. When there is none, a default is built with the
		// appId and finishProfilePoint 0, and this method does not insert it.
		CommonPointSetting setting = select(JpaCriteria.builder().eq("appId", appId).eq("isDeleted", false));
		if (setting == null) {
			setting = new CommonPointSetting();
			setting.setAppId(appId);
			setting.setFinishProfilePoint(0);
		}
		return setting;
	}
}
