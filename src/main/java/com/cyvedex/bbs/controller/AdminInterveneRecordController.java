/*
 * Admin REST endpoint that pages the intervene records of one source. It hands
 * AdminInterveneRecordService to AdminInterveneRecordControllerSupport, whose selectPage gets the
 * source id and the request and returns the complete response.
 */
package com.cyvedex.bbs.controller;

import com.cyvedex.bbs.service.AdminInterveneRecordService;
import com.cyvedex.web.response.RestResponse;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class AdminInterveneRecordController extends AdminInterveneRecordControllerSupport {
    @Autowired private AdminInterveneRecordService adminInterveneRecordService;

    @Override
    protected AdminInterveneRecordService getAdminInterveneRecordService() {
        return adminInterveneRecordService;
    }

    @GetMapping("/api/admin/v1/interveneRecord/page")
    public RestResponse page(String sourceId, HttpServletRequest request) {
        return selectPage(sourceId, request);
    }
}
