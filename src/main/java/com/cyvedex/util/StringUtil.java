/*
 * Null-safe string checks. Blank means null, empty or only whitespace, so isBlank(" ") is true.
 * equals(null, null) is true.
 */
package com.cyvedex.util;

import java.util.Objects;

import org.springframework.util.StringUtils;

public class StringUtil {

	public static boolean isBlank(String value) {
		return !StringUtils.hasText(value);
	}

	public static boolean isNotBlank(String value) {
		return StringUtils.hasText(value);
	}

	public static boolean equals(String a, String b) {
		return Objects.equals(a, b);
	}
}
