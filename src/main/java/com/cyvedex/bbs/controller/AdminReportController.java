/*
 * Admin REST endpoint that pages reports, filtered by source id, source type and a date range
 * given as strings. It gives ReportService to AdminReportControllerSupport. selectReportPage there
 * builds the whole RestResponse from the filters and the request and response objects.
 */
package com.cyvedex.bbs.controller;

import com.cyvedex.bbs.service.ReportService;
import com.cyvedex.web.response.RestResponse;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class AdminReportController extends AdminReportControllerSupport {
    @Autowired private ReportService reportService;

    @Override
    protected ReportService getReportService() {
        return reportService;
    }

    @GetMapping("/api/admin/v1/report/page")
    public RestResponse page(String sourceId, Integer sourceType, String startDate, String endDate,
            HttpServletRequest request, HttpServletResponse response) {
        return selectReportPage(sourceId, sourceType, startDate, endDate, request, response);
    }
}
