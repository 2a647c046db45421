/*
 * Treats null and empty lists alike as empty; Shift.throwsIfEmpty uses this.
 */
package com.cyvedex.util;

import java.util.List;

public class Checker {

	public static boolean listIsEmpty(List<?> list) {
		return list == null || list.isEmpty();
	}
}
