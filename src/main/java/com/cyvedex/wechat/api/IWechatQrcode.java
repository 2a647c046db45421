package com.cyvedex.wechat.api;

import java.io.File;

public interface IWechatQrcode {

	/**
	 * WeChat's answer, as JSON, to creating a QR ticket of the scene id.
	 */
	String createQrcodeTicket(int expireSeconds, boolean temporary, int sceneId, String token);

	/**
	 * The QR code image of a ticket.
	 */
	File getQrcodeByTicket(String ticket);
}
