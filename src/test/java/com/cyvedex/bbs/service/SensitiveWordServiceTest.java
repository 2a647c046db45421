/*
 * Checks isEnglishOrChinese on a plain SensitiveWordService, without Spring. Letters, Chinese
 * characters and spaces pass, a digit fails, and a string of only spaces fails too.
 */
package com.cyvedex.bbs.service;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class SensitiveWordServiceTest {

	@Test
	void isEnglishOrChineseAllowsLettersHanziAndSpacesOnly() {
		SensitiveWordService service = new SensitiveWordService();
		assertTrue(service.isEnglishOrChinese("ab 中文"));
		assertFalse(service.isEnglishOrChinese("ab1"));
		assertFalse(service.isEnglishOrChinese("  "));
	}
}
