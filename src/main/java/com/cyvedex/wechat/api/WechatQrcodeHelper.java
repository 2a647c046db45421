/*
 * Calls WeChat's QR code API. It creates a scene ticket with an access token that the caller
 * supplies. It downloads the image of a ticket from the mp host into a temporary PNG file. The
 * ticket call returns WeChat's raw JSON, so the caller must parse the ticket from it before asking
 * for the image.
 */
package com.cyvedex.wechat.api;

import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;
import org.springframework.web.client.RestTemplate;

/**
 * QR codes from WeChat's API: a ticket for a scene id, and the image of a ticket.
 */
@Component
public class WechatQrcodeHelper implements IWechatQrcode {
	@Value("${wechat.api-base-url}")
	private String apiBaseUrl;
	@Value("${wechat.mp-base-url}")
	private String mpBaseUrl;

	private final RestTemplate restTemplate = new RestTemplate();

	@Override
	public String createQrcodeTicket(int expireSeconds, boolean temporary, int sceneId, String token) {
		JSONObject request = new JSONObject();
		// Only a temporary code sends expire_seconds. A permanent one (QR_LIMIT_SCENE) ignores
		// expireSeconds.
		if (temporary) {
			request.put("expire_seconds", expireSeconds);
		}
		request.put("action_name", temporary ? "QR_SCENE" : "QR_LIMIT_SCENE");
		request.put("action_info", new JSONObject().fluentPut("scene", new JSONObject().fluentPut("scene_id", sceneId)));
		return restTemplate.postForObject(apiBaseUrl + "/cgi-bin/qrcode/create?access_token={token}",
				request.toJSONString(), String.class, token);
	}

	@Override
	public File getQrcodeByTicket(String ticket) {
		// The ticket is passed as a URI variable, so RestTemplate encodes it.
		byte[] image = restTemplate.getForObject(mpBaseUrl + "/cgi-bin/showqrcode?ticket={ticket}", byte[].class, ticket);
		try {
			File file = File.createTempFile("qrcode", ".png");
			// The file stays on disk until the JVM exits, so the caller may read it after
			// returning.
			file.deleteOnExit();
			Files.write(file.toPath(), image);
			return file;
		} catch (IOException e) {
			// Rethrows as unchecked so the interface method can keep its signature free of
			// IOException.
			throw new UncheckedIOException(e);
		}
	}
}
