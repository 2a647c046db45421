/*
 * Base for report endpoints: subclasses decide how a source is looked up and checked, and
 * publishReport runs those checks in a fixed order. The order is: reason given, source exists, not
 * one's own source, not already reported. The first failure throws its message and nothing is
 * created. Only after every check passes does the service create the Report, take an optional
 * override time and publish it.
 */
package com.cyvedex.bbs.mobile;

import com.cyvedex.bbs.domain.Report;
import com.cyvedex.bbs.service.ReportService;
import com.cyvedex.domain.GenericDomain;
import com.cyvedex.util.Shift;
import com.cyvedex.util.StringUtil;
import com.cyvedex.web.controller.SimpleController;

import java.util.Date;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public abstract class ReportControllerSupport extends SimpleController {
	
	protected abstract GenericDomain sourceIsValid(String sourceId, int sourceType);
	protected abstract ReportService getReportService();
	protected abstract Boolean checkRepetitive(String sourceId, Integer sourceType, String currentMemberId);
	protected abstract Boolean checkReportOneself(String sourceId, Integer sourceType, String currentMemberId);
	
	public Report publishReport(
			String sourceId,
			Integer sourceType,
			String currentMemberId,
			String reportCategoryId,
			String reason,
			Date createTime,
			HttpServletRequest request,
			HttpServletResponse response
			) {
		// A report needs either a category or a free-text reason; one of the two being non-blank
		// is enough.
		Shift.throwsIfInvalid(StringUtil.isBlank(reportCategoryId) && StringUtil.isBlank(reason), "举报原因不能为空");
		
		GenericDomain source = sourceIsValid(sourceId, sourceType);
		Shift.throwsIfInvalid(source == null, "来源不存在或已刪除");
		
		// The self-report check comes before the duplicate check, so the self-report message wins
		// when both apply.
		Shift.throwsIfInvalid(checkReportOneself(sourceId, sourceType, currentMemberId), "您不能举报自己");
		Shift.throwsIfInvalid(checkRepetitive(sourceId, sourceType, currentMemberId), "您已经举报过了");
		
		Report result = getReportService().create(sourceId, sourceType, currentMemberId, reportCategoryId, reason);
		// createTime replaces the time set by create only when given, and it is set before
		// publishReport so the published report carries it.
		if(createTime != null) {
			result.setCreateTime(createTime);
		}
		getReportService().publishReport(result);
		return result;
	}
	
	
}
