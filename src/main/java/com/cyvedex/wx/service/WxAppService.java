/*
 * The WxApp service over WxAppMapper. From BaseService it takes a blank appId filled from the
 * request header and a generated id on insert.
 */
package com.cyvedex.wx.service;

import com.simple.mybatis.JpaCriteria;
import com.cyvedex.persistence.CrudMapper;
import com.cyvedex.service.BaseService;
import com.cyvedex.wx.domain.WxApp;
import com.cyvedex.wx.persistence.WxAppMapper;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class WxAppService extends BaseService<WxApp> {

	@Autowired
	private WxAppMapper wxAppMapper;

	@Override
	public CrudMapper<WxApp> getMapper() {
		return wxAppMapper;
	}

	public WxApp selectByAppId(String appId, int serviceType) {
		// Field names become columns through JpaCriteria.column, so appId maps to app_id. Deleted
		// rows are left out.
		return select(JpaCriteria.builder().eq("appId", appId).eq("serviceType", serviceType).eq("isDeleted", false));
	}
}
