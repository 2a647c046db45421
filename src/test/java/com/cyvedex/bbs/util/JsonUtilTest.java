/*
 * Checks that JsonUtil.encode followed by decode gives back a Report's sourceId, sourceType and
 * createTime. It also checks that outError writes a JSON body with the message under both errMsg
 * and msg.
 */
package com.cyvedex.bbs.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cyvedex.bbs.domain.Report;

import java.util.Date;

import org.junit.jupiter.api.Test;
import org.springframework.mock.web.MockHttpServletResponse;

class JsonUtilTest {

	@Test
	void encodeThenDecodeGivesTheObjectBack() {
		Report report = new Report();
		report.setSourceId("s1");
		report.setSourceType(2);
		report.setCreateTime(new Date(1700000000000L));
		Report decoded = JsonUtil.decode(JsonUtil.encode(report), Report.class);
		assertEquals("s1", decoded.getSourceId());
		assertEquals(2, decoded.getSourceType());
		// Date equality compares milliseconds, so the encoding must keep them.
		assertEquals(new Date(1700000000000L), decoded.getCreateTime());
	}

	@Test
	void anErrorMessageWithAQuoteStaysInsideItsString() throws Exception {
		MockHttpServletResponse response = new MockHttpServletResponse();
		JsonUtil.outError(response, "say \"no\"");
		// fastjson gives the whole message back only if the quotes were escaped inside the string.
		JSONObject body = JSON.parseObject(response.getContentAsString());
		assertEquals("say \"no\"", body.getString("errMsg"));
		assertEquals("say \"no\"", body.getString("msg"));
	}
}
