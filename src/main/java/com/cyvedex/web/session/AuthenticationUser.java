package com.cyvedex.web.session;

import org.springframework.stereotype.Component;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

/**
 * Stand-in for the sign-in service, which is not rebuilt here: the current app, the member and the
 * admin are read from the request headers appId, memberId and username. Outside a request they are
 * null.
 */
@Component
public class AuthenticationUser {

	public String getAppId() {
		return header("appId");
	}

	public String getUsername() {
		return header("username");
	}

	public static String header(String name) {
		ServletRequestAttributes attributes = (ServletRequestAttributes) RequestContextHolder.getRequestAttributes();
		return attributes == null ? null : attributes.getRequest().getHeader(name);
	}
}
