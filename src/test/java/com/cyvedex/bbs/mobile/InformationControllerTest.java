/*
 * Drives the mobile information endpoints as two members. m1 publishes, updates and deletes posts,
 * and m2 reads them, so per-viewer fields such as isPraise in page() describe m2. publish returns
 * the new id, or the refusal message when the reply carries no id.
 */
package com.cyvedex.bbs.mobile;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

import com.cyvedex.BbsTestSupport;
import com.fasterxml.jackson.databind.JsonNode;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.junit.jupiter.api.Test;

class InformationControllerTest extends BbsTestSupport {
	private static final String BASE = "/api/v1/app/information/";
	private final String m1 = "m1-" + newId();
	private final String m2 = "m2-" + newId();

	private String publish(String memberId, String title, String... more) throws Exception {
		String[] params = {"categoryId", "c1", "title", title, "content", title + " body"};
		JsonNode body = call(post(BASE + "publish"), memberId, concat(params, more));
		// at gives a missing node when data has no id, and asText with a default then returns the
		// message instead.
		return body.at("/data/id").asText(body.get("message").asText());
	}

	private static String[] concat(String[] a, String[] b) {
		String[] all = Arrays.copyOf(a, a.length + b.length);
		System.arraycopy(b, 0, all, a.length, b.length);
		return all;
	}

	/** The rows of a page by title. */
	private Map<String, JsonNode> page(String path, String... params) throws Exception {
		// Rows are keyed by title, so two rows with the same title would keep only the last one.
		Map<String, JsonNode> rows = new HashMap<>();
		call(get(BASE + path), m2, params).at("/data/list").forEach(row -> rows.put(row.get("title").asText(), row));
		return rows;
	}

	@Test
	void membersPublishReadPageUpdateAndDelete() throws Exception {
		// With no member, publishing is refused with "请先登录" (log in first).
		assertEquals("请先登录", publish(null, "Anonymous"));
		// get fills memberName and memberAvatar from this member row.
		jdbc.update("INSERT INTO member (id, name, avatar) VALUES (?, 'Member One', 'http://img/m1.png')", m1);
		String first = publish(m1, "First");
		String second = publish(m1, "Second");

		JsonNode read = call(get(BASE + "get"), m2, "id", first).get("data");
		assertEquals(m1, read.get("memberId").asText());
		assertEquals("Member One", read.get("memberName").asText());
		assertEquals("http://img/m1.png", read.get("memberAvatar").asText());

		// m2 praises First. Seen by m2, First has isPraise true, while Second has no isPraise
		// field at all rather than false.
		jdbc.update("INSERT INTO bbs_praise (id, app_id, source_id, member_id) VALUES (?, ?, ?, ?)", newId(), appId, first, m2);
		Map<String, JsonNode> rows = page("page");
		assertEquals(2, rows.size());
		assertTrue(rows.get("First").get("isPraise").asBoolean());
		assertFalse(rows.get("Second").has("isPraise"));
		assertTrue(rows.get("Second").get("createTimeStr").asText().matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));

		// Type 2 with a sourceId ties an entry to a post. joinedPage for first lists the entries
		// of both members and leaves out the one tied to second.
		publish(m1, "Entry one", "type", "2", "sourceId", first);
		publish(m2, "Entry two", "type", "2", "sourceId", first);
		publish(m2, "Elsewhere", "type", "2", "sourceId", second);
		assertEquals(Set.of("Entry one", "Entry two"), page("joinedPage", "sourceId", first).keySet());

		// update sends only id and title, and delete sends only id, both as the author m1.
		call(post(BASE + "update"), m1, "id", second, "title", "Second edited");
		call(post(BASE + "delete"), m1, "id", first);
		rows = page("page");
		assertTrue(rows.containsKey("Second edited"));
		assertFalse(rows.containsKey("First"));
	}
}
