/*
 * Service over source_data through SourceDataMapper, with a factory for new records.
 */
package com.cyvedex.base.service;

import com.cyvedex.base.domain.SourceData;
import com.cyvedex.base.persistence.SourceDataMapper;
import com.cyvedex.persistence.CrudMapper;
import com.cyvedex.service.BaseService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class SourceDataService extends BaseService<SourceData> {

	@Autowired
	private SourceDataMapper sourceDataMapper;

	@Override
	public CrudMapper<SourceData> getMapper() {
		return sourceDataMapper;
	}

	/**
	 * Builds the SourceData in memory only, and the caller has to insert it. id and isDeleted stay
	 * null, so insert leaves those columns to their defaults.
	 */
	public SourceData create(String sourceId, Integer sourceType, String title, String appId) {
		SourceData sourceData = new SourceData();
		sourceData.setSourceId(sourceId);
		sourceData.setSourceType(sourceType);
		sourceData.setTitle(title);
		sourceData.setAppId(appId);
		return sourceData;
	}
}
