/*
 * Member-facing REST endpoints for BBS information: publish, read, page the member's own and
 * joined items, update and delete. The base InformationControllerSupport does the work with the
 * services supplied through the two getters. This class adds the point changes: BbsPointService
 * gives points after a publish and deducts them after a delete. The two paging endpoints need a
 * signed-in member, taken from the memberId header.
 */
package com.cyvedex.bbs.mobile;

import com.simple.mybatis.Page;
import com.cyvedex.bbs.domain.Information;
import com.cyvedex.bbs.service.BBSPraiseService;
import com.cyvedex.bbs.service.BbsPointService;
import com.cyvedex.bbs.service.InformationService;
import com.cyvedex.member.util.SessionUtil;
import com.cyvedex.web.response.RestResponse;

import java.util.Date;

import javax.servlet.http.HttpServletRequest;
import javax.validation.Valid;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class InformationController extends InformationControllerSupport {
	@Autowired private InformationService informationService;
	@Autowired private BBSPraiseService bbsPraiseService;
	@Autowired private BbsPointService bbsPointService;

	@Override
	protected InformationService getInformationService() {
		return informationService;
	}

	@Override
	protected BBSPraiseService getBBSPraiseService() {
		return bbsPraiseService;
	}

	@PostMapping("/api/v1/app/information/publish")
	public RestResponse publish(@Valid Information information, Date createTime) {
		// The award and the response both use the item that publishInformation returns, not the
		// bound argument.
		Information item = publishInformation(information, null, createTime);
		bbsPointService.givePublishTopicPointAsync(item);
		return RestResponse.success(item, "发布成功");
	}

	@GetMapping("/api/v1/app/information/get")
	public RestResponse get(String id) {
		return RestResponse.success(getInformation(id));
	}

	@GetMapping("/api/v1/app/information/page")
	public RestResponse page(HttpServletRequest request) {
		Page page = super.buildPage(request);
		// A request without a memberId header is refused here, before any query runs.
		page.setList(selectPage(page, SessionUtil.getMemberIdIfAbsentToThrow()));
		return RestResponse.success(page);
	}

	@GetMapping("/api/v1/app/information/joinedPage")
	public RestResponse joinedPage(HttpServletRequest request) {
		Page page = super.buildPage(request);
		page.setList(selectJoinedPage(page, SessionUtil.getMemberIdIfAbsentToThrow()));
		return RestResponse.success(page);
	}

	@PostMapping("/api/v1/app/information/update")
	public RestResponse update(Information information) {
		return updateInformation(information, "修改成功");
	}

	@PostMapping("/api/v1/app/information/delete")
	public RestResponse delete(String id) {
		// The item is loaded before the delete so that the deduction still has its data. For an
		// unknown id the deduction is skipped, but deleteInformation still runs and its response
		// is returned.
		Information item = informationService.selectById(id);
		RestResponse response = deleteInformation(id);
		if (item != null) {
			bbsPointService.deductPublishTopicPointAsync(item);
		}
		return response;
	}
}
