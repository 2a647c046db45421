/*
 * Returns a page of reports built from the request, with the rows fetched through the
 * ReportService a subclass supplies.
 */
package com.cyvedex.bbs.controller;

import com.simple.mybatis.Bootmap;
import com.simple.mybatis.Page;
import com.cyvedex.bbs.service.ReportService;
import com.cyvedex.web.controller.SimpleController;
import com.cyvedex.web.response.RestResponse;

import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public abstract class AdminReportControllerSupport extends SimpleController {

    /**
     * sourceId, sourceType, startDate and endDate are not put into the page; only what buildPage
     * takes from the request shapes the query.
     */
    public RestResponse selectReportPage(String sourceId, Integer sourceType, String startDate, String endDate,
            HttpServletRequest request, HttpServletResponse response) {
        Page page = super.buildPage(request);

        List<Bootmap> list = getReportService().selectReportPage(page);

        page.setList(list);
        return RestResponse.success(page);
    }

    protected abstract ReportService getReportService();
}
