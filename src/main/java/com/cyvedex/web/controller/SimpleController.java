package com.cyvedex.web.controller;

import com.simple.mybatis.Page;
import com.cyvedex.web.session.AuthenticationUser;

import javax.servlet.http.HttpServletRequest;

public abstract class SimpleController {

	/**
	 * A page of pageNum and pageSize (1 and 10 when absent), with every other request parameter as
	 * a filter.
	 */
	protected Page buildPage(HttpServletRequest request) {
		Page page = new Page();
		request.getParameterMap().forEach((name, values) -> page.put(name,
				"pageNum".equals(name) || "pageSize".equals(name) ? Integer.valueOf(values[0]) : values[0]));
		return page;
	}

	protected String getAppId() {
		return AuthenticationUser.header("appId");
	}
}
