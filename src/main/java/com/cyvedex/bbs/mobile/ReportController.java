/*
 * Member REST endpoint for reporting a piece of BBS information or a comment. It overrides three
 * hooks of ReportControllerSupport, the base that publishReport belongs to. sourceIsValid looks up
 * the reported item, checkRepetitive tells whether this member already reported it, and
 * checkReportOneself tells whether the member owns it. The reporter is always the signed-in
 * member.
 */
package com.cyvedex.bbs.mobile;

import com.cyvedex.base.domain.Comment;
import com.cyvedex.bbs.domain.Information;
import com.cyvedex.bbs.enums.ReportTypeEnum;
import com.cyvedex.bbs.service.BBSCommentService;
import com.cyvedex.bbs.service.InformationService;
import com.cyvedex.bbs.service.ReportService;
import com.cyvedex.domain.GenericDomain;
import com.cyvedex.member.util.SessionUtil;
import com.cyvedex.util.StringUtil;
import com.cyvedex.web.response.RestResponse;

import java.util.Date;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class ReportController extends ReportControllerSupport {
	@Autowired private ReportService reportService;
	@Autowired private InformationService informationService;
	@Autowired private BBSCommentService bbsCommentService;

	@Override
	protected ReportService getReportService() {
		return reportService;
	}

	/**
	 * The information or the comment reported, when it exists and is not deleted.
	 */
	@Override
	protected GenericDomain sourceIsValid(String sourceId, int sourceType) {
		GenericDomain source = null;
		// A source type other than INFORMATION or COMMENT leaves source null, so the method
		// answers null.
		if (sourceType == ReportTypeEnum.INFORMATION.value()) {
			source = informationService.selectById(sourceId);
		} else if (sourceType == ReportTypeEnum.COMMENT.value()) {
			source = bbsCommentService.selectById(sourceId);
		}
		// A deleted item is treated like a missing one, so it cannot be reported.
		return source == null || source.getIsDeleted() ? null : source;
	}

	@Override
	protected Boolean checkRepetitive(String sourceId, Integer sourceType, String currentMemberId) {
		// sourceType is not used, so any earlier report by this member on the same source id
		// counts as a repeat.
		return reportService.selectByReportMemberId(sourceId, currentMemberId) != null;
	}

	@Override
	protected Boolean checkReportOneself(String sourceId, Integer sourceType, String currentMemberId) {
		GenericDomain source = sourceIsValid(sourceId, sourceType);
		// A source that is not a Comment is read as an Information, the only other type
		// sourceIsValid returns. The owner is then compared with the current member.
		String memberId = source instanceof Comment ? ((Comment) source).getMemberId() : ((Information) source).getMemberId();
		return StringUtil.equals(memberId, currentMemberId);
	}

	@PostMapping("/api/v1/app/report/publish")
	public RestResponse publish(String sourceId, Integer sourceType, String reportCategoryId, String reason,
			Date createTime, HttpServletRequest request, HttpServletResponse response) {
		// Besides the reporter, the arguments go to publishReport as bound, and its result becomes
		// the success body with the message 举报成功.
		return RestResponse.success(publishReport(sourceId, sourceType, SessionUtil.getMemberIdIfAbsentToThrow(),
				reportCategoryId, reason, createTime, request, response), "举报成功");
	}
}
