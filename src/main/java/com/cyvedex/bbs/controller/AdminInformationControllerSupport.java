/*
 * Admin operations on information posts, with every call handed to the InformationService a
 * subclass supplies. Update, delete, audit and report-audit reject a missing or deleted record
 * through Shift before calling the service, so those service calls only get live records.
 * Publishing stamps a creation time and the app id as member id. Listing normalises the sort type
 * and copies each filter into the page before querying.
 */
package com.cyvedex.bbs.controller;

import com.simple.mybatis.Bootmap;
import com.simple.mybatis.Page;
import com.cyvedex.bbs.domain.Information;
import com.cyvedex.bbs.enums.InformationOrderByTypeEnum;
import com.cyvedex.bbs.service.InformationService;
import com.cyvedex.util.Shift;
import com.cyvedex.web.controller.SimpleController;
import com.cyvedex.web.response.RestResponse;

import java.util.Date;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public abstract class AdminInformationControllerSupport extends SimpleController {

    /**
     * A null createTime defaults to now; the member id is always set from getAppId, replacing
     * whatever the item carried.
     */
    public RestResponse publishInformation(Information item, Date createTime) {
        if(createTime == null) {
            createTime = new Date();
        } 
        item.setCreateTime(createTime);
        item.setMemberId(getAppId());
        getInformationService().insertAdminInformation(item);
        return RestResponse.success(item, "发布成功");
    }
    
    public RestResponse getInformation(String informationId) {
        Bootmap information = getInformationService().getInformationWithMemberInfo(informationId);
        Shift.throwsIfInvalid(information == null, "该记录不存在或已删除");
        return RestResponse.success(information);
    }

    public List<Bootmap> selectPage(Page page, String areaId, String categoryId, String phone, String keyword, Integer type,
            Integer auditStatus, Boolean isAutoAudit, Boolean isReportAudit, Boolean isAccepted, HttpServletRequest request, HttpServletResponse response) {
        // A null or unrecognised type falls back to the server create-time ordering; e.g. a type
        // that isValid rejects becomes SERVERS_CREATE_TIME's value.
        if (type == null || !InformationOrderByTypeEnum.isValid(type)){
            type = InformationOrderByTypeEnum.SERVERS_CREATE_TIME.value();
        }
        // Every filter is put into the page even when it is null.
        page.put("areaId", areaId);
        page.put("categoryId", categoryId);
        page.put("phone", phone);
        page.put("keyword", keyword);
        page.put("type", type);
        page.put("auditStatus", auditStatus);
        page.put("isAutoAudit", isAutoAudit);
        page.put("isReportAudit", isReportAudit);
        page.put("isAccepted", isAccepted);

        return getInformationService().selectInformationPage(page);
    }
    
    public RestResponse updateInformation(Information item) {
        // Existence is checked on the stored copy, but the incoming item is what the service
        // writes; a null item fails the check instead of throwing.
        Information stored = item == null ? null : getInformationService().selectById(item.getId());
        Shift.throwsIfInvalid(stored == null || stored.getIsDeleted(), "该记录不存在或已删除");
        getInformationService().updateByAdmin(item);
        return RestResponse.success(item, "修改成功");
    }
    
    public RestResponse deleteInformation(String id) {
        Information item = getInformationService().selectById(id);
        Shift.throwsIfInvalid(item == null || item.getIsDeleted(), "该记录不存在或已删除");
        getInformationService().deleteInformation(item);
        return RestResponse.success(item, "删除成功");
    }

    /**
     * Looks the record up by id and delegates, so a null lookup is rejected by the overload's
     * check.
     */
    public Information audit(String id, Boolean isAudit) {
        Information information = getInformationService().selectById(id);
        return audit(information, isAudit);
    }

    public Information audit(Information information, Boolean isAudit) {
        Shift.throwsIfInvalid(information == null || information.getIsDeleted(), "该记录不存在或已删除");
        // True audits and false unaudits; isAudit must be non-null because it is unboxed here.
        if(isAudit) {
            getInformationService().audit(information);
        } else {
            getInformationService().unaudit(information);
        }
        return information;
    }
    
    /**
     * Same check-then-branch as audit but on the report-audit state; isReportAudit must be
     * non-null since it is unboxed.
     */
    public Information reportAudit(String id, Boolean isReportAudit) {
        Information item = getInformationService().selectById(id);
        Shift.throwsIfInvalid(item == null || item.getIsDeleted(), "该记录不存在或已删除");
        if(isReportAudit) {
            getInformationService().reportAudit(item);
        } else {
            getInformationService().reportUnAudit(item);
        }
        return item;
    }


    protected abstract InformationService getInformationService();

}
