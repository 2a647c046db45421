/*
 * Shared base for information (post) endpoints. Subclasses supply the information and praise
 * services, and the public methods fill in defaults, check that a record exists, decorate listings
 * or hand writes to those services. Publishing stamps the author and the time before the insert.
 * Both page queries run the same steps: fetch, add praise flags for the viewer, then convert the
 * format.
 */
package com.cyvedex.bbs.mobile;

import com.simple.mybatis.Bootmap;
import com.simple.mybatis.Page;
import com.cyvedex.bbs.domain.Information;
import com.cyvedex.bbs.service.BBSPraiseService;
import com.cyvedex.bbs.service.InformationService;
import com.cyvedex.member.util.SessionUtil;
import com.cyvedex.util.Shift;
import com.cyvedex.util.StringUtil;
import com.cyvedex.web.controller.SimpleController;
import com.cyvedex.web.response.RestResponse;

import java.util.Date;
import java.util.List;

public abstract class InformationControllerSupport extends SimpleController {

	/**
	 * Subclasses return the service used by every read and write below; it is fetched again on
	 * each use rather than kept in a field.
	 */
	protected abstract InformationService getInformationService();
	protected abstract BBSPraiseService getBBSPraiseService();
	
	/**
	 * A blank memberId falls back to the session member, and SessionUtil is called to throw when
	 * none is present. A null createTime becomes the current time. The result is whatever
	 * insertInformation returns.
	 */
	public Information publishInformation(Information information, String memberId, Date createTime) {
		if(StringUtil.isBlank(memberId)) {
			memberId = SessionUtil.getMemberIdIfAbsentToThrow();
		}
		
		information.setMemberId(memberId);
	
		if(createTime == null) {
			createTime = new Date();
		}
		information.setCreateTime(createTime);
		
		return getInformationService().insertInformation(information);
	}
	
	public Bootmap getInformation(String id) {
		Bootmap result = this.getInformationService().getInformationWithMemberInfo(id);
		// A missing or deleted record raises an error carrying the message instead of returning
		// null to the caller.
		Shift.throwsIfInvalid(result == null, "该记录不存在或已删除");
		return result;
	}
    
	public List<Bootmap> selectPage(Page page, String currentMemberId) {
		List<Bootmap> list = getInformationService().selectInformationPage(page);
		// A null or empty page is returned as it is, skipping both the praise call and the format
		// call.
		if(list != null && list.size() > 0) {
			// Praise flags are added first, so convertFormat receives a list already marked for
			// currentMemberId.
			list = getBBSPraiseService().addIsPraiseToList(list, currentMemberId);
			list = getInformationService().convertFormat(list);
		}
		return list;
	}
	
	public List<Bootmap> selectJoinedPage(Page page, String currentMemberId) {
		List<Bootmap> list = getInformationService().selectJoinedPage(page);
		if(list != null && list.size() > 0) {
			list = getBBSPraiseService().addIsPraiseToList(list, currentMemberId);
			list = getInformationService().convertFormat(list);
		}
		return list;
	}
    
	/**
	 * The response carries the object passed in, not a reloaded record.
	 */
	public RestResponse updateInformation(Information information, String message) {
		this.getInformationService().updateSelective(information);
		return RestResponse.success(information, message);
	}
	
	public RestResponse deleteInformation(String id) {
		// Reports success once updateDelete returns, whatever id was given.
		this.getInformationService().updateDelete(id);
		 return RestResponse.success("删除成功");
	}
	
	
}
