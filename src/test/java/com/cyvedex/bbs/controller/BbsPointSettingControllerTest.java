/*
 * Tests the admin point-setting endpoints. The first get for an app saves a row of defaults whose
 * id is the app id, and later gets read that row back. Update takes all thirteen settings as form
 * parameters and refuses a negative or missing replyPoint.
 */
package com.cyvedex.bbs.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

import com.cyvedex.BbsTestSupport;
import com.fasterxml.jackson.databind.JsonNode;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class BbsPointSettingControllerTest extends BbsTestSupport {
	/**
	 * These names are sent by update and also read back from get, so each must match a field of
	 * the settings JSON.
	 */
	private static final String[] FIELDS = {"replyPoint", "replyPointPerDay", "validReplyLength", "publishTopicPoint",
			"publishTopicPointPerDay", "shareTopicPoint", "shareTopicPointPerDay", "topicPraisedPoint",
			"topicPraisedPointPerDay", "validPraiseQuantity", "topicReplyPoint", "topicReplyPointPerDay", "validReplyQuantity"};

	private JsonNode settings() throws Exception {
		return call(get("/api/admin/v1/bbs-point-setting/get"), null).get("data");
	}

	@Test
	void getSavesTheDefaultsOfEachAppAndReadsThemBack() throws Exception {
		JsonNode defaults = settings();
		assertEquals(10, defaults.get("publishTopicPoint").asInt());
		assertEquals(30, defaults.get("publishTopicPointPerDay").asInt());
		assertEquals(2, defaults.get("replyPoint").asInt());
		assertEquals(10, defaults.get("replyPointPerDay").asInt());
		assertEquals(5, defaults.get("shareTopicPoint").asInt());
		assertEquals(15, defaults.get("shareTopicPointPerDay").asInt());
		assertEquals(10, jdbc.queryForObject("SELECT publish_topic_point FROM bbs_point_setting WHERE id = ?", Integer.class, appId));

		// Changing the column directly and then reading 7 shows that get returns the stored row,
		// not fresh defaults.
		jdbc.update("UPDATE bbs_point_setting SET reply_point = 7 WHERE id = ?", appId);
		assertEquals(7, settings().get("replyPoint").asInt());

		// Another app id gets its own default replyPoint of 2, not the 7 above, and exactly one
		// row of its own.
		appId = appId + "-other";
		assertEquals(2, settings().get("replyPoint").asInt());
		assertEquals(1, jdbc.queryForObject("SELECT COUNT(*) FROM bbs_point_setting WHERE id = ?", Integer.class, appId));
	}

	/**
	 * Every field is sent as "3" except replyPoint, which takes the argument. null leaves
	 * replyPoint out of the request, which then has 12 pairs instead of 13.
	 */
	private JsonNode update(String replyPoint) throws Exception {
		List<String> params = new ArrayList<>();
		for (String field : FIELDS) {
			if (!field.equals("replyPoint") || replyPoint != null) {
				params.add(field);
				params.add(field.equals("replyPoint") ? replyPoint : "3");
			}
		}
		return call(post("/api/admin/v1/bbs-point-setting/update"), null, params.toArray(new String[0]));
	}

	@Test
	void updateSavesWholeNumbersAndRefusesANegativeOrMissingField() throws Exception {
		settings();
		assertEquals("修改成功", update("3").get("data").asText());
		for (String field : FIELDS) {
			assertEquals(3, settings().get(field).asInt(), field);
		}

		// A negative replyPoint and an absent one both give "评论积分必须是非负整数" (reply points must be a
		// non-negative integer), and replyPoint keeps its earlier 3.
		assertEquals("评论积分必须是非负整数", update("-1").get("message").asText());
		assertEquals("评论积分必须是非负整数", update(null).get("message").asText());
		assertEquals(3, settings().get("replyPoint").asInt());
	}
}
