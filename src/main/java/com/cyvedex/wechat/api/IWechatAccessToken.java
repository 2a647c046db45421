package com.cyvedex.wechat.api;

public interface IWechatAccessToken {

	/**
	 * The access token of a WeChat app; forceRefresh asks WeChat for a new one.
	 */
	String getToken(String wxAppId, boolean forceRefresh);
}
