/*
 * Strips the hyphens from a random UUID to make ids.
 */
package com.cyvedex.web.util;

import com.cyvedex.util.SequenceUtil;

public class GuidGenerator {

	/**
	 * 32 hex characters.
	 */
	public static String generate() {
		return SequenceUtil.createUuid().replace("-", "");
	}
}
