/*
 * Admin REST endpoint that pages comments between two dates. It hands the BBS comment service to
 * AdminCommentControllerSupport, whose selectCommentPageByDate builds the whole response. The
 * dates arrive as raw strings and are passed on unparsed.
 */
package com.cyvedex.bbs.controller;

import com.cyvedex.bbs.service.BBSCommentService;
import com.cyvedex.web.response.RestResponse;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class AdminCommentController extends AdminCommentControllerSupport {
    @Autowired private BBSCommentService bbsCommentService;

    @Override
    protected BBSCommentService getBBSCommentService() {
        return bbsCommentService;
    }

    @GetMapping("/api/admin/v1/comment/page")
    public RestResponse page(String startDate, String endDate, HttpServletRequest request, HttpServletResponse response) {
        return selectCommentPageByDate(startDate, endDate, request, response);
    }
}
