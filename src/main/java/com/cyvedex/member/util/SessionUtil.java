package com.cyvedex.member.util;

import com.cyvedex.util.Shift;
import com.cyvedex.util.StringUtil;
import com.cyvedex.web.session.AuthenticationUser;

public class SessionUtil {

	/**
	 * The signed-in member; a request without one is refused.
	 */
	public static String getMemberIdIfAbsentToThrow() {
		String memberId = AuthenticationUser.header("memberId");
		Shift.throwsIfInvalid(StringUtil.isBlank(memberId), "请先登录");
		return memberId;
	}
}
