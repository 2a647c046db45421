/*
 * Defines six named string constants, each a short lowercase word ending in an underscore, so
 * callers can build prefixed keys from one place.
 */
package com.cyvedex.bbs.constant;

public class SessionType {
	public static final String LOGIN = "login_";
	public static final String ADMIN_LOGIN = "admin_login_";
	public static final String MSG = "msg_";
	public static final String MEMBER = "member_";
	public static final String SESSIONKEY = "key_";
	public static final String AREA = "area_"; //地区标识
}
