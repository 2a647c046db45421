/*
 * Tests how BbsPointService writes points to points_flow and batch progress to bbs_point_process,
 * starting from the default settings saved before each test. It covers daily caps that trim the
 * last grant, a deduction made once on delete, batches of replies and praises with carry-over,
 * failed grants and racing grants. The assertions follow the Async methods directly, so they rely
 * on those calls having finished when they return. The spy beans let a single test make produce
 * throw or slow down countCommentQuantity.
 */
package com.cyvedex.bbs.service;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.doCallRealMethod;
import static org.mockito.Mockito.doThrow;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

import com.cyvedex.BbsTestSupport;
import com.cyvedex.bbs.domain.Information;
import com.cyvedex.member.service.impl.points.PointsFlowService;

import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.mock.mockito.SpyBean;

class BbsPointServiceTest extends BbsTestSupport {
	@Autowired private BbsPointService bbsPointService;
	@Autowired private BbsPointSettingService bbsPointSettingService;
	@SpyBean private PointsFlowService pointsFlowService;
	@SpyBean private BBSCommentService bbsCommentService;

	private final String member = "m-" + newId();
	private final Information topic = new Information();

	@BeforeEach
	void switchOnTheAbilitiesWithTheDefaultSettings() {
		for (String code : List.of("score-bbs-publishtopic", "score-bbs-sharetopic", "score-bbs-replytopic", "score-bbs-topicpraised")) {
			jdbc.update("INSERT INTO app_ability (app_id, code, is_open) VALUES (?, ?, TRUE)", appId, code);
		}
		// Saves the app's default settings row, so setting() has a row to change.
		bbsPointSettingService.selectByAppId(appId);
		topic.setId(newId());
		topic.setAppId(appId);
		topic.setMemberId(member);
		topic.setTitle("topic");
	}

	private List<Integer> flows(String userId, String businessType) {
		// When rows share a create_time, the larger amount comes first, so a trimmed grant or a
		// deduction sorts after the full grants.
		return jdbc.queryForList("SELECT amount FROM points_flow WHERE user_id = ? AND business_type = ? ORDER BY create_time, amount DESC",
				Integer.class, userId, businessType);
	}

	private String publish() throws Exception {
		return call(post("/api/v1/app/information/publish"), member, "categoryId", "c1", "title", "t", "content", "c").at("/data/id").asText();
	}

	private void setting(String column, int value) {
		jdbc.update("UPDATE bbs_point_setting SET " + column + " = ? WHERE id = ?", value, appId);
	}

	@Test
	void publishingGivesPointsUpToTheDailyCapAndDeletingTakesThemBackOnce() throws Exception {
		String first = publish();
		publish();
		publish();
		publish();
		// With the defaults of 10 per topic and 30 a day, the fourth publish writes no row at all,
		// not a row of 0.
		assertEquals(List.of(10, 10, 10), flows(member, "publish_topic"));

		Information published = new Information();
		call(post("/api/v1/app/information/delete"), member, "id", first);
		assertEquals(List.of(10, 10, 10, -10), flows(member, "publish_topic"));
		// Deleting the first topic adds one deduct row of -10. Calling the deduction again for
		// that topic adds no second one.
		assertEquals(1, jdbc.queryForObject("SELECT COUNT(*) FROM points_flow WHERE business_id = ? AND type = 'deduct'", Integer.class, first));
		published.setId(first);
		published.setMemberId(member);
		published.setAppId(appId);
		bbsPointService.deductPublishTopicPointAsync(published);
		assertEquals(1, jdbc.queryForObject("SELECT COUNT(*) FROM points_flow WHERE business_id = ? AND type = 'deduct'", Integer.class, first));
	}

	@Test
	void aLowerPublishCapTrimsTheLastGrantAndAClosedSwitchGivesNothing() throws Exception {
		setting("publish_topic_point_per_day", 25);
		publish();
		publish();
		publish();
		// With the cap at 25, the third grant is cut to the 5 that are left: 10 + 10 + 5.
		assertEquals(List.of(10, 10, 5), flows(member, "publish_topic"));

		// Closing every ability of the app stops both grants. The topic's owner is changed so that
		// the publish check looks at a member with no earlier flows.
		jdbc.update("UPDATE app_ability SET is_open = FALSE WHERE app_id = ?", appId);
		topic.setMemberId("other-" + member);
		bbsPointService.givePublishTopicPointAsync(topic);
		assertEquals(0, bbsPointService.giveShareTopicPoint(member, topic));
		assertEquals(List.of(), flows("other-" + member, "publish_topic"));
	}

	@Test
	void sharesAndRepliesAreCappedPerDay() {
		// A share gives 5, up to 15 a day, and returns the amount given, which is 0 once the cap
		// is reached. With the cap at 12, the other member gets 5, 5 and then the 2 that are left.
		assertEquals(List.of(5, 5, 5, 0), List.of(bbsPointService.giveShareTopicPoint(member, topic), bbsPointService.giveShareTopicPoint(member, topic),
				bbsPointService.giveShareTopicPoint(member, topic), bbsPointService.giveShareTopicPoint(member, topic)));
		setting("share_topic_point_per_day", 12);
		String other = "other-" + member;
		assertEquals(List.of(5, 5, 2), List.of(bbsPointService.giveShareTopicPoint(other, topic), bbsPointService.giveShareTopicPoint(other, topic),
				bbsPointService.giveShareTopicPoint(other, topic)));

		// "too short" earns nothing because it is under the valid reply length. Six valid replies
		// at 2 each reach the cap of 10 after five, so the sixth earns nothing.
		bbsPointService.giveReplyTopicPointAsync(member, topic, "too short");
		for (int i = 0; i < 6; i++) {
			bbsPointService.giveReplyTopicPointAsync(member, topic, "a long enough reply");
		}
		assertEquals(List.of(2, 2, 2, 2, 2), flows(member, "reply_topic"));
	}

	private void comments(int count) {
		for (int i = 0; i < count; i++) {
			jdbc.update("INSERT INTO bbs_comment (id, app_id, source_id, create_time) VALUES (?, ?, ?, NOW())", newId(), appId, topic.getId());
			jdbc.update("INSERT INTO bbs_praise (id, app_id, source_id) VALUES (?, ?, ?)", newId(), appId, topic.getId());
		}
	}

	private List<Integer> progress(String action) {
		return jdbc.queryForList("SELECT quantity FROM bbs_point_process WHERE source_id = ? AND action = ? ORDER BY create_time",
				Integer.class, topic.getId(), action);
	}

	@Test
	void aTopicGetsPointsForWholeBatchesOfRepliesAndPraisesAndCarriesTheRestOver() {
		// Replies pay 1 point per whole batch of 10, and praises pay 1 per batch of 5. 27 replies
		// make 2 batches, which pay 2 and record 20; 27 praises make 5 batches, which pay 5 and
		// record 25.
		comments(27);
		bbsPointService.giveTopicRepliedPointAsync(topic.getId(), "topic", member, appId);
		bbsPointService.giveTopicPraisedPointAsync(topic.getId(), "topic", member, appId);
		assertEquals(List.of(2), flows(member, "topic_replied"));
		assertEquals(List.of(20), progress("replied"));
		assertEquals(List.of(5), flows(member, "topic_praised"));
		assertEquals(List.of(25), progress("praised"));

		// At 30 of each, the remainder counts: 30 − 20 = 10 replies make one more batch, and 30 −
		// 25 = 5 praises make one more.
		comments(3);
		bbsPointService.giveTopicRepliedPointAsync(topic.getId(), "topic", member, appId);
		bbsPointService.giveTopicPraisedPointAsync(topic.getId(), "topic", member, appId);
		assertEquals(List.of(2, 1), flows(member, "topic_replied"));
		assertEquals(List.of(20, 10), progress("replied"));
		assertEquals(List.of(5, 1), flows(member, "topic_praised"));

		// At 34, only 4 of each are new, which is less than a batch, so nothing is paid.
		comments(4);
		bbsPointService.giveTopicRepliedPointAsync(topic.getId(), "topic", member, appId);
		bbsPointService.giveTopicPraisedPointAsync(topic.getId(), "topic", member, appId);
		assertEquals(List.of(2, 1), flows(member, "topic_replied"));
		assertEquals(List.of(5, 1), flows(member, "topic_praised"));
	}

	@Test
	void aGrantThatFailsKeepsNoProgressSoItsRepliesArePaidLater() {
		comments(10);
		// While produce throws, the call still returns normally but records no progress, so the
		// next call pays for the same 10 replies.
		doThrow(new IllegalStateException("points flow down")).when(pointsFlowService).produce(any());
		bbsPointService.giveTopicRepliedPointAsync(topic.getId(), "topic", member, appId);
		assertEquals(List.of(), progress("replied"));

		doCallRealMethod().when(pointsFlowService).produce(any());
		bbsPointService.giveTopicRepliedPointAsync(topic.getId(), "topic", member, appId);
		assertEquals(List.of(1), flows(member, "topic_replied"));
		assertEquals(List.of(10), progress("replied"));
	}

	@Test
	void twoGrantsOfOneTopicAtOnceGiveABatchOnce() throws Exception {
		jdbc.update("INSERT INTO bbs_information (id, app_id, member_id) VALUES (?, ?, ?)", topic.getId(), appId, member);
		comments(10);
		// Slows the comment count by 300 ms so that both threads are inside the grant at the same
		// time. One flow and one progress row show that two grants of one topic do not both pay
		// the same batch.
		doAnswer(count -> {
			Thread.sleep(300);
			return count.callRealMethod();
		}).when(bbsCommentService).countCommentQuantity(topic.getId());
		Thread other = new Thread(() -> bbsPointService.giveTopicRepliedPointAsync(topic.getId(), "topic", member, appId));
		other.start();
		bbsPointService.giveTopicRepliedPointAsync(topic.getId(), "topic", member, appId);
		other.join();
		assertEquals(List.of(1), flows(member, "topic_replied"));
		assertEquals(List.of(10), progress("replied"));
	}

	@Test
	void theFinishProfilePointIsGivenOnceAndOnlyWhenSet() {
		// With no common_point_setting row for the app, nothing is given. With one set to 20, two
		// calls give a single 20.
		bbsPointService.giveFinishProfilePointAsync(member, appId);
		assertEquals(List.of(), flows(member, "finish_profile"));

		jdbc.update("INSERT INTO common_point_setting (id, app_id, finish_profile_point) VALUES (?, ?, 20)", newId(), appId);
		bbsPointService.giveFinishProfilePointAsync(member, appId);
		bbsPointService.giveFinishProfilePointAsync(member, appId);
		assertEquals(List.of(20), flows(member, "finish_profile"));
	}
}
