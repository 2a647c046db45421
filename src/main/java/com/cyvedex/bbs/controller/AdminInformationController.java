/*
 * Admin REST endpoints under /api/admin/v1/information for publishing, reading, paging, updating,
 * deleting and auditing BBS information. Each handler only binds request parameters and passes
 * them to a method of AdminInformationControllerSupport, which gets the InformationService through
 * getInformationService. Most of those methods return a RestResponse themselves. The results of
 * selectPage, audit and reportAudit are plain values and are wrapped here.
 */
package com.cyvedex.bbs.controller;

import com.simple.mybatis.Page;
import com.cyvedex.bbs.domain.Information;
import com.cyvedex.bbs.service.InformationService;
import com.cyvedex.web.response.RestResponse;

import java.util.Date;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.validation.Valid;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class AdminInformationController extends AdminInformationControllerSupport {
    @Autowired private InformationService informationService;

    @Override
    protected InformationService getInformationService() {
        return informationService;
    }

    @PostMapping("/api/admin/v1/information/publish")
    public RestResponse publish(@Valid Information item, Date createTime) {
        return publishInformation(item, createTime);
    }

    @GetMapping("/api/admin/v1/information/get")
    public RestResponse get(String id) {
        return getInformation(id);
    }

    @GetMapping("/api/admin/v1/information/page")
    public RestResponse page(String areaId, String categoryId, String phone, String keyword, Integer type,
            Integer auditStatus, Boolean isAutoAudit, Boolean isReportAudit, Boolean isAccepted, HttpServletRequest request, HttpServletResponse response) {
        // buildPage reads the paging state from the request. The same Page goes into selectPage
        // and then carries the list it returns as the response body.
        Page page = super.buildPage(request);
        page.setList(selectPage(page, areaId, categoryId, phone, keyword, type, auditStatus, isAutoAudit, isReportAudit, isAccepted, request, response));
        return RestResponse.success(page);
    }

    @PostMapping("/api/admin/v1/information/update")
    public RestResponse update(Information item) {
        return updateInformation(item);
    }

    @PostMapping("/api/admin/v1/information/delete")
    public RestResponse delete(String id) {
        return deleteInformation(id);
    }

    @PostMapping("/api/admin/v1/information/audit")
    public RestResponse auditInformation(String id, Boolean isAudit) {
        // Whatever audit returns becomes the success body; nothing here checks it.
        return RestResponse.success(audit(id, isAudit));
    }

    @PostMapping("/api/admin/v1/information/reportAudit")
    public RestResponse reportAuditInformation(String id, Boolean isReportAudit) {
        return RestResponse.success(reportAudit(id, isReportAudit));
    }
}
