package com.cyvedex.util;

import java.util.List;

import javax.validation.ValidationException;

/**
 * Stops a request with a message that reaches the caller in the response body.
 */
public class Shift {

	public static void throwsIfInvalid(boolean invalid, String message) {
		if (invalid) {
			throw new ValidationException(message);
		}
	}

	public static void throwsIfNull(Object value, String message) {
		throwsIfInvalid(value == null, message);
	}

	public static void throwsIfEmpty(List<?> list, String message) {
		throwsIfInvalid(Checker.listIsEmpty(list), message);
	}
}
