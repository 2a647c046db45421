/*
 * Date helpers on the default time zone. getToday0oClock gives today's midnight. addDaysToDate
 * lets Calendar roll over months, so Jan 31 plus 1 gives Feb 1, and negative days go back.
 */
package com.cyvedex.util;

import java.util.Calendar;
import java.util.Date;

public class DateUtil {

	public static Date getToday0oClock() {
		Calendar calendar = Calendar.getInstance();
		calendar.set(Calendar.HOUR_OF_DAY, 0);
		calendar.set(Calendar.MINUTE, 0);
		calendar.set(Calendar.SECOND, 0);
		calendar.set(Calendar.MILLISECOND, 0);
		return calendar.getTime();
	}

	public static Date addDaysToDate(Date date, int days) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		calendar.add(Calendar.DATE, days);
		return calendar.getTime();
	}
}
