/*
 * Tests reporting through the mobile endpoint, its refusals and the admin report page, and also
 * the date filter of the admin comment page. report returns the reporter's id on success or the
 * message otherwise, so each assertion names one outcome.
 */
package com.cyvedex.bbs.mobile;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

import com.cyvedex.BbsTestSupport;
import com.fasterxml.jackson.databind.JsonNode;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class ReportControllerTest extends BbsTestSupport {
	private final String m1 = "m1-" + newId();
	private final String m2 = "m2-" + newId();

	/**
	 * reason is optional: with none given the parameter is left out, and only the first value is
	 * used.
	 */
	private String report(String memberId, String sourceId, String sourceType, String... reason) throws Exception {
		String[] params = reason.length == 0 ? new String[] {"sourceId", sourceId, "sourceType", sourceType}
				: new String[] {"sourceId", sourceId, "sourceType", sourceType, "reason", reason[0]};
		JsonNode body = call(post("/api/v1/app/report/publish"), memberId, params);
		return body.get("success").asBoolean() ? body.at("/data/reportMemberId").asText() : body.get("message").asText();
	}

	@Test
	void aMemberReportsAPostOrACommentOfAnotherOnce() throws Exception {
		String post = call(post("/api/v1/app/information/publish"), m1, "categoryId", "c1", "title", "t", "content", "c").at("/data/id").asText();
		// A missing reason is refused first with "举报原因不能为空" (reason may not be empty). An unknown
		// id, or the post's id sent as type 2, gives "来源不存在或已刪除" (source missing or deleted), so
		// type 1 looks for a post and type 2 for a comment. Reporting one's own post gives
		// "您不能举报自己" (you cannot report yourself). A second report, even with a new reason, gives
		// "您已经举报过了" (already reported).
		assertEquals("举报原因不能为空", report(m2, post, "1"));
		assertEquals("来源不存在或已刪除", report(m2, newId(), "1", "spam"));
		assertEquals("来源不存在或已刪除", report(m2, post, "2", "spam"));
		assertEquals("您不能举报自己", report(m1, post, "1", "spam"));
		assertEquals(m2, report(m2, post, "1", "spam"));
		assertEquals("您已经举报过了", report(m2, post, "1", "again"));

		String comment = newId();
		jdbc.update("INSERT INTO bbs_comment (id, app_id, source_id, member_id, content, audit_status, create_time) VALUES (?, ?, ?, ?, 'hi', 1, NOW())",
				comment, appId, post, m2);
		// The comment is m2's, on m1's post, so the self check uses the comment's author: m2 is
		// refused and m1 may report it.
		assertEquals("您不能举报自己", report(m2, comment, "2", "rude"));
		assertEquals(m1, report(m1, comment, "2", "rude"));
		// A soft-deleted comment counts as missing.
		jdbc.update("UPDATE bbs_comment SET is_deleted = TRUE WHERE id = ?", comment);
		assertEquals("来源不存在或已刪除", report(m2, comment, "2", "rude"));

		JsonNode page = call(get("/api/admin/v1/report/page"), null, "sourceId", post).get("data");
		// Only the one accepted report of the post is listed, so the refused attempts stored
		// nothing.
		assertEquals(1, page.get("total").asInt());
		assertEquals(m2, page.at("/list/0/reportMemberId").asText());
	}

	@Test
	void theAdminCommentPageListsAuditedCommentsBetweenTheDates() throws Exception {
		// Older rows would fall inside the queried range and change the list, so they are removed
		// first.
		jdbc.update("DELETE FROM bbs_comment WHERE create_time < '2002-01-01'");
		// Each row gives content, audit_status, is_deleted and create_time.
		String[][] comments = {{"inside", "1", "0", "2001-01-10 12:00:00"}, {"last day", "1", "0", "2001-01-15 23:00:00"},
				{"later", "1", "0", "2001-01-16 00:00:00"}, {"unaudited", "0", "0", "2001-01-10 12:00:00"}, {"deleted", "1", "1", "2001-01-10 12:00:00"}};
		for (String[] c : comments) {
			jdbc.update("INSERT INTO bbs_comment (id, app_id, source_id, member_id, content, audit_status, is_deleted, create_time) VALUES (?, ?, 's', 'm', ?, ?, ?, ?)",
					newId(), appId, c[0], c[1], c[2], c[3]);
		}
		List<String> contents = new ArrayList<>();
		call(get("/api/admin/v1/comment/page"), null, "startDate", "2001-01-05", "endDate", "2001-01-15").at("/data/list")
				.forEach(row -> contents.add(row.get("content").asText()));
		// endDate covers its whole day, so the 23:00 row is kept and the row at the next midnight
		// is not. Unaudited and deleted rows are left out, and the newest row comes first.
		assertEquals(List.of("last day", "inside"), contents);
	}
}
