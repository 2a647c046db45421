/*
 * Base for admin comment controllers: builds a page from the request, restricts it to audited,
 * non-deleted comments, fetches them through the service a subclass supplies, formats them and
 * returns the filled page. Subclasses only supply that service.
 */
package com.cyvedex.bbs.controller;

import com.simple.mybatis.Page;
import com.cyvedex.base.controller.CommentControllerSupport;
import com.cyvedex.base.domain.Comment;
import com.cyvedex.base.enums.CommentAuditStatusEnum;
import com.cyvedex.bbs.service.BBSCommentService;
import com.cyvedex.web.response.RestResponse;

import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public abstract class AdminCommentControllerSupport extends CommentControllerSupport {
    
    /**
     * startDate, endDate and response are not read here, so date bounds reach the query only
     * through what buildPage takes from the request.
     */
    public RestResponse selectCommentPageByDate(String startDate, String endDate, HttpServletRequest request, HttpServletResponse response) {
        Page page = super.buildPage(request);

        page.put("auditStatus", CommentAuditStatusEnum.AUDITED.value());
        page.put("isDeleted", false);
        List<Comment> list = getBBSCommentService().selectCommentPageByDate(page);

        //格式化字段
        list = getBBSCommentService().convertFormat(list, null);

        page.setList(list);
        return RestResponse.success(page);
    }

    protected abstract BBSCommentService getBBSCommentService();

}
