/*
 * Drives the admin information endpoints through MockMvc as admin admin1, checking the JSON
 * bodies. It covers publishing, editing, auditing and deleting a post, the intervene records those
 * writes leave, and paging with keyword, audit status and order filters. Failures come back as a
 * body whose message field the tests compare. Each test's random appId keeps its rows apart from
 * other tests.
 */
package com.cyvedex.bbs.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

import com.cyvedex.BbsTestSupport;
import com.fasterxml.jackson.databind.JsonNode;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import org.junit.jupiter.api.Test;

class AdminInformationControllerTest extends BbsTestSupport {
	private static final String BASE = "/api/admin/v1/information/";

	/**
	 * Returns the new post's id from data.id.
	 */
	private String publish(String title, String content) throws Exception {
		return call(post(BASE + "publish"), null, "categoryId", "c1", "title", title, "content", content).at("/data/id").asText();
	}

	private JsonNode information(String id) throws Exception {
		return call(get(BASE + "get"), null, "id", id);
	}

	/**
	 * Titles of the first page, in the order the endpoint returned them.
	 */
	private List<String> titles(String... params) throws Exception {
		List<String> titles = new ArrayList<>();
		call(get(BASE + "page"), null, params).at("/data/list").forEach(row -> titles.add(row.get("title").asText()));
		return titles;
	}

	@Test
	void eachAdminWriteLeavesAnInterveneRecordNewestFirst() throws Exception {
		assertEquals("内容不能为空", call(post(BASE + "publish"), null, "categoryId", "c1", "title", "t", "content", "").get("message").asText());
		String id = publish("First", "first body");
		// The post takes the caller's app from the appId header.
		assertEquals(appId, information(id).at("/data/appId").asText());

		call(post(BASE + "update"), null, "id", id, "title", "Changed");
		assertEquals("Changed", information(id).at("/data/title").asText());
		// The audited post's status is 3 after a rejection and 2 after an approval.
		assertEquals(3, call(post(BASE + "audit"), null, "id", id, "isAudit", "false").at("/data/auditStatus").asInt());
		assertEquals(2, call(post(BASE + "audit"), null, "id", id, "isAudit", "true").at("/data/auditStatus").asInt());
		assertTrue(call(post(BASE + "reportAudit"), null, "id", id, "isReportAudit", "true").at("/data/isReportAudit").asBoolean());
		// Withdrawing the report audit leaves the post accepted.
		JsonNode reportUnaudited = call(post(BASE + "reportAudit"), null, "id", id, "isReportAudit", "false").get("data");
		assertFalse(reportUnaudited.get("isReportAudit").asBoolean());
		assertTrue(reportUnaudited.get("isAccepted").asBoolean());
		call(post(BASE + "delete"), null, "id", id);
		assertEquals("该记录不存在或已删除", information(id).get("message").asText());

		JsonNode records = call(get("/api/admin/v1/interveneRecord/page"), null, "sourceId", id).at("/data/list");
		Set<Integer> types = new TreeSet<>();
		// Starts above any createTime text, so the first record passes and each later record must
		// not be newer than the one before.
		String previous = "9999";
		for (JsonNode record : records) {
			types.add(record.get("interveneType").asInt());
			assertEquals("admin1", record.get("intervenerName").asText());
			assertTrue(record.get("createTime").asText().compareTo(previous) <= 0);
			previous = record.get("createTime").asText();
		}
		// The seven writes from publish to delete each leave one record of a distinct type.
		assertEquals(Set.of(1, 2, 3, 4, 5, 6, 7), types);
		assertEquals(7, records.size());
		// The edit record is dated now; the others take the post's create time.
		assertEquals(2, records.get(0).get("interveneType").asInt());
	}

	@Test
	void pageFiltersByKeywordAndStatusAndOrdersByTimeOrHeat() throws Exception {
		String apple = publish("Apple", "red fruit");
		publish("Banana", "yellow fruit");
		// Gives Apple two praises straight in the database, so ordering by heat ranks it above
		// Banana.
		jdbc.update("INSERT INTO bbs_praise (id, app_id, source_id, member_id) VALUES (?, ?, ?, 'm1'), (?, ?, ?, 'm2')",
				newId(), appId, apple, newId(), appId, apple);

		assertEquals(List.of("Banana"), titles("keyword", "yellow"));
		// Type 1 puts the later post, Banana, first. Type 2 puts the two-praise Apple first.
		assertEquals(List.of("Banana", "Apple"), titles("type", "1"));
		assertEquals(List.of("Apple", "Banana"), titles("type", "2"));
		call(post(BASE + "audit"), null, "id", apple, "isAudit", "false");
		assertEquals(List.of("Apple"), titles("auditStatus", "3"));
		// Banana was never rejected, so it still matches status 2, and the keyword narrows the
		// results to it.
		assertEquals(List.of("Banana"), titles("auditStatus", "2", "keyword", "fruit"));
	}

	@Test
	void aDeletedPostCannotBeUpdated() throws Exception {
		String id = publish("Gone", "soon deleted");
		call(post(BASE + "delete"), null, "id", id);
		assertEquals("该记录不存在或已删除", call(post(BASE + "update"), null, "id", id, "title", "Back").get("message").asText());
		// An id that never existed gets the same message as a deleted one.
		assertEquals("该记录不存在或已删除", call(post(BASE + "update"), null, "id", newId(), "title", "None").get("message").asText());
	}
}
