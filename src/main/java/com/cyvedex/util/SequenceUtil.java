/*
 * Random version-4 UUID in its 36-character hyphenated text form.
 */
package com.cyvedex.util;

import java.util.UUID;

public class SequenceUtil {

	public static String createUuid() {
		return UUID.randomUUID().toString();
	}
}
