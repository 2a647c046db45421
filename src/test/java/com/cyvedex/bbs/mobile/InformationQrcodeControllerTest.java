/*
 * Checks the QR code endpoint for a post. It returns a URL to an image, and the test fetches that
 * image and decodes a ticket URL from it. The test then checks the wechat_qrcode row that links
 * the image to the post, type 1 and the app. Asking again for the same post makes a new image with
 * the next scene id.
 */
package com.cyvedex.bbs.mobile;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;

import com.cyvedex.BbsTestSupport;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.client.j2se.BufferedImageLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.net.URL;
import java.util.Map;

import javax.imageio.ImageIO;

import org.junit.jupiter.api.Test;

/**
 * Runs against the WeChat and COS stand-ins of stubs/, started by the test command.
 */
class InformationQrcodeControllerTest extends BbsTestSupport {

	private String qrcode(String id) throws Exception {
		return call(get("/api/v1/app/qrcode/get"), null, "id", id).get("data").asText();
	}

	@Test
	void theQrcodeOfAPostIsMadeByWechatUploadedToCosAndRecorded() throws Exception {
		// These credentials must be ones the WeChat server called by the service accepts;
		// otherwise no token can be had and no code is made.
		jdbc.update("INSERT INTO wx_app (id, app_id, service_type, wx_app_id, secret) VALUES (?, ?, 1, 'wxtest', 'wxsecret')", newId(), appId);
		String post = newId();
		String url = qrcode(post);
		// ImageIO fetches the image from the returned URL and ZXing reads it. decode throws if it
		// finds no QR code.
		String ticketUrl = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
				new BufferedImageLuminanceSource(ImageIO.read(new URL(url)))))).getText();
		assertTrue(ticketUrl.matches("http://127\\.0\\.0\\.1:8901/q/[0-9a-f]{32}"), ticketUrl);

		// queryForMap throws unless exactly one row matches, so each image URL is recorded only
		// once.
		Map<String, Object> row = jdbc.queryForMap("SELECT * FROM wechat_qrcode WHERE img_url = ?", url);
		assertEquals(post, row.get("obj_id"));
		assertEquals(1, row.get("obj_type"));
		assertEquals(appId, row.get("app_id"));

		// Each request makes a new code rather than reusing the post's first one, and that code
		// takes the next scene id.
		String second = qrcode(post);
		assertNotEquals(url, second);
		assertEquals((Integer) row.get("scene_id") + 1, jdbc.queryForObject("SELECT scene_id FROM wechat_qrcode WHERE img_url = ?", Integer.class, second));
	}

	@Test
	void anAppWithoutAWechatAppIsRefused() throws Exception {
		assertEquals("未正确配置app", call(get("/api/v1/app/qrcode/get"), null, "id", newId()).get("message").asText());
	}
}
