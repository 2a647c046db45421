package com.cyvedex.base.advice;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class DateTimeUtil {

	/**
	 * yyyy-MM-dd HH:mm:ss in the time zone; a null zone is the server's. A null date gives null.
	 */
	public static String convertFormatWithTimeZone(Date date, TimeZone timeZone) {
		if (date == null) {
			return null;
		}
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		format.setTimeZone(timeZone == null ? TimeZone.getDefault() : timeZone);
		return format.format(date);
	}

	public static String convertFormat(Date date) {
		return convertFormatWithTimeZone(date, null);
	}
}
