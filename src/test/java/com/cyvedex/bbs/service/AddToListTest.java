/*
 * Calls addCommentToList, addPraiseToList and addReportToList directly with a limit of 2. One item
 * has three comments, praises and reports, and the other has none. A mock request with an appId
 * header is bound to the thread, as a controller call would have. It is unbound after each test
 * because RequestContextHolder keeps it per thread, and it would otherwise leak into later tests
 * on that thread.
 */
package com.cyvedex.bbs.service;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.cyvedex.BbsTestSupport;
import com.simple.mybatis.Bootmap;

import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

class AddToListTest extends BbsTestSupport {
	@Autowired private BBSCommentService commentService;
	@Autowired private BBSPraiseService praiseService;
	@Autowired private ReportService reportService;

	@AfterEach
	void leaveTheRequest() {
		RequestContextHolder.resetRequestAttributes();
	}

	@Test
	void commentsPraisesAndReportsAreAttachedUpToTheGivenNumberPerItem() {
		MockHttpServletRequest request = new MockHttpServletRequest();
		request.addHeader("appId", appId);
		RequestContextHolder.setRequestAttributes(new ServletRequestAttributes(request));
		String busy = newId();
		for (int i = 0; i < 3; i++) {
			jdbc.update("INSERT INTO bbs_comment (id, app_id, source_id, create_time) VALUES (?, ?, ?, NOW())", newId(), appId, busy);
			jdbc.update("INSERT INTO bbs_praise (id, app_id, source_id) VALUES (?, ?, ?)", newId(), appId, busy);
			jdbc.update("INSERT INTO bbs_report (id, app_id, source_id, create_time) VALUES (?, ?, ?, NOW())", newId(), appId, busy);
		}
		// Each item is matched against the rows' source_id by its "id" key.
		Bootmap withAll = new Bootmap();
		withAll.put("id", busy);
		Bootmap withNone = new Bootmap();
		withNone.put("id", newId());
		List<Bootmap> list = List.of(withAll, withNone);

		commentService.addCommentToList(list, 2);
		praiseService.addPraiseToList(list, 2);
		reportService.addReportToList(list, 2);
		for (String key : List.of("commentList", "praiseList", "reportList")) {
			// Three rows are cut to the limit of 2, and an item with no rows still gets a list
			// under each key, empty.
			assertEquals(2, ((List<?>) withAll.get(key)).size(), key);
			assertEquals(0, ((List<?>) withNone.get(key)).size(), key);
		}
	}
}
