/*
 * Lists admin intervention records for one source as a page built from the request, with the
 * service supplied by a subclass.
 */
package com.cyvedex.bbs.controller;

import com.simple.mybatis.Page;
import com.cyvedex.bbs.domain.AdminInterveneRecord;
import com.cyvedex.bbs.service.AdminInterveneRecordService;
import com.cyvedex.web.controller.SimpleController;
import com.cyvedex.web.response.RestResponse;

import java.util.List;

import javax.servlet.http.HttpServletRequest;

public abstract class AdminInterveneRecordControllerSupport extends SimpleController {

    public RestResponse selectPage(String sourceId, HttpServletRequest request) {
        Page page = super.buildPage(request);
        // sourceId is added through eq and rows are ordered by create_time descending, so the most
        // recent records come first.
        page.eq("sourceId", sourceId);
        page.orderBy("create_time DESC");

        List<AdminInterveneRecord> list = getAdminInterveneRecordService().selectPage(page);

        page.setList(list);
        return RestResponse.success(page);
    }

    protected abstract AdminInterveneRecordService getAdminInterveneRecordService();

}
