/*
 * Checks getSensitiveWord on a five-word tree. Match type 1 takes the shortest word at a start,
 * and type 2 takes the longest.
 */
package com.cyvedex.bbs.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Map;
import java.util.Set;

import org.junit.jupiter.api.Test;

class SensitiveWordFilterUtilTest {
	@SuppressWarnings("rawtypes")
	private final Map tree = SensitiveWordFilterUtil.addSensitiveWordToHashMap(Set.of("spam", "spammer", "赌", "赌博", "博彩"));

	@Test
	void findsWordsInsideLongerWordsAndTakesTheShortestOrLongestOfASharedStart() {
		assertEquals(Set.of("spam"), SensitiveWordFilterUtil.getSensitiveWord(tree, "antispammers", 1));
		assertEquals(Set.of("spammer"), SensitiveWordFilterUtil.getSensitiveWord(tree, "antispammers", 2));
		// Type 1 takes "赌" and goes on at "博", so it also finds "博彩". Type 2 takes "赌博" and goes
		// on at "彩", so it misses "博彩".
		assertEquals(Set.of("赌", "博彩"), SensitiveWordFilterUtil.getSensitiveWord(tree, "不赌博彩", 1));
		assertEquals(Set.of("赌博"), SensitiveWordFilterUtil.getSensitiveWord(tree, "不赌博彩", 2));
	}

	@Test
	void theTreeMatchesCaseAsStoredAndAPartialWordIsNoMatch() {
		// Upper-case "SPAM" misses the lower-case word, and "spa" on its own is not a word.
		assertEquals(Set.of(), SensitiveWordFilterUtil.getSensitiveWord(tree, "SPAM spa", 1));
	}
}
