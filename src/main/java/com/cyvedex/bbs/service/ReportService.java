/*
 * Stores and queries user reports on posts and other sources, scoped by app id. create builds a
 * Report with base fields, app id and server time, and publishReport inserts it.
 * selectByReportMemberId finds one member's non-deleted report on a source. addReportToList
 * attaches up to a given number of reports to each row of a page result, using one IN query.
 */
package com.cyvedex.bbs.service;

import com.simple.mybatis.Bootmap;
import com.simple.mybatis.JpaCriteria;
import com.simple.mybatis.Page;
import com.cyvedex.bbs.domain.Report;
import com.cyvedex.bbs.persistence.ReportMapper;
import com.cyvedex.persistence.CrudMapper;
import com.cyvedex.service.BaseService;
import com.cyvedex.util.BaseDomainUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class ReportService extends BaseService<Report>
{
    @Override
    public CrudMapper<Report> getMapper() {
        return reportMapper;
    }
    @Autowired
	private ReportMapper reportMapper;
    
    /**
     * 查询举报信息
     * @param sourceId
     * @param reportMemberId
     */
    public Report selectByReportMemberId(String sourceId,String reportMemberId) {
    	// Matches one member's non-deleted report on a source within the current app.
    	return super.select(
    			JpaCriteria.builder().eq("sourceId", sourceId)
    			.eq("reportMemberId", reportMemberId)
    			.eq("appId", getAppId())
    			.eq("isDeleted", false)
    			);
    }

    public List<Report> selectBySourceId(String sourceId) {
    	// Only sourceId is given as a condition here, unlike the appId and isDeleted checks in
    	// selectByReportMemberId.
    	return super.selectList(JpaCriteria.builder().eq("sourceId", sourceId));
	}

	/**
	 * 创建举报对象
	 * @param sourceId
	 * @param sourceType
	 * @param reportMemberId
	 * @param reportReason
	 * @param otherReason
	 */
	public Report create(String sourceId, Integer sourceType, String reportMemberId, String reportReason,
			String otherReason) {
		Report report = new Report();
		// initBaseDomain runs first; serverTime then copies whatever createTime it left on the
		// report.
		BaseDomainUtil.initBaseDomain(report);
		report.setAppId(getAppId());
		report.setSourceId(sourceId);
		report.setSourceType(sourceType);
		report.setReportMemberId(reportMemberId);
		report.setReportReason(reportReason);
		report.setOtherReason(otherReason);
		report.setServerTime(report.getCreateTime());
		return report;
	}

	/**
	 * 添加举报信息
	 * @param report
	 */
	public void publishReport(Report report) {
    	// Inserts through the mapper directly, so the report should come from create, which sets
    	// the appId and base fields.
    	reportMapper.insert(report);
	}

	public List<Bootmap> selectReportPage(Page page) {
    	page.put("appId",getAppId());
    	page.put("isDeleted", false);
    	return reportMapper.selectReportPage(page);
	}

	public List<Bootmap> addReportToList(List<Bootmap> list, Integer maxAmount) {
    	// A maxAmount of zero or less returns the list untouched, with no reportList key added.
    	if(maxAmount > 0) {
    		// Every row id is pre-seeded with an empty list, so rows without reports still get an
    		// empty reportList rather than null.
    		Map<String, List<Report>> map = new HashMap<>();
    		List<String> sourceIdList = new LinkedList<>();

    		for(Bootmap bootmap : list) {
    			map.put(bootmap.getString("id"), new ArrayList<Report>());
    			sourceIdList.add(bootmap.getString("id"));
			}
			// A single query fetches the current app's reports for all row ids, passing false for
			// the deleted flag.
			List<Report> reportList = reportMapper.selectReportInList(sourceIdList, getAppId(), false);
    		for(Report report : reportList) {
    			List<Report> reports = null;
				String key = report.getSourceId();
				// Keys are normally all pre-seeded, so the else branch runs. It keeps reports in
				// query order until a row's list holds maxAmount. For example, with maxAmount 2
				// and three reports for id A, only the first two are attached.
				if(!map.containsKey(key)) {
					reports = new ArrayList<>();
					reports.add(report);
					map.put(key, reports);
				}else{
					reports = map.get(key);
					if(reports.size() < maxAmount) {
						reports.add(report);
					}
				}
			}

    		// Rows that share the same id receive the same list object.
    		for(Bootmap bootmap : list) {
    			List<Report> reports = map.get(bootmap.getString("id"));
    			bootmap.put("reportList", reports);
			}
    		return list;
		}else {
    		return list;
		}
    }
}
