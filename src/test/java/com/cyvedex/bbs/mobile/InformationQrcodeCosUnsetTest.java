/*
 * Checks that with cos.bucket empty, the QR endpoint refuses with a COS message before trying
 * WeChat. The message reads: COS is not set up, images cannot be uploaded, contact maintenance or
 * support. The property overrides give this class its own Spring context.
 */
package com.cyvedex.bbs.mobile;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;

import com.cyvedex.BbsTestSupport;

import org.junit.jupiter.api.Test;
import org.springframework.test.context.TestPropertySource;

/**
 * The service with no COS bucket, and a WeChat address where nothing answers.
 */
@TestPropertySource(properties = {"cos.bucket=", "wechat.api-base-url=http://127.0.0.1:9"})
class InformationQrcodeCosUnsetTest extends BbsTestSupport {

	@Test
	void withoutCosTheQrcodeIsRefusedBeforeWechatIsCalled() throws Exception {
		// The wx_app row gets the request past the app check, so the COS check is what refuses it.
		jdbc.update("INSERT INTO wx_app (id, app_id, service_type, wx_app_id, secret) VALUES (?, ?, 1, 'wxtest', 'wxsecret')", newId(), appId);
		assertEquals("cos未正确配置，无法上传图片，请联系维护人员或客服",
				call(get("/api/v1/app/qrcode/get"), null, "id", newId()).get("message").asText());
	}
}
