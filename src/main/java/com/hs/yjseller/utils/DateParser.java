package com.hs.yjseller.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/** Date strings of the server to times. */
public class DateParser {

	/** The time in milliseconds of date read with pattern; 0 when it is empty or does not parse. */
	public static long dateString2timestamp(String date, String pattern) {
		try {
			return new SimpleDateFormat(pattern, Locale.getDefault()).parse(date).getTime();
		} catch (Exception e) {
			return 0;
		}
	}

	/** The cash-flow list's date: timestamp (milliseconds) written with pattern. */
	public static String timestamp2dateStringFormat4cashflow(long timestamp, String pattern) {
		return new SimpleDateFormat(pattern, Locale.getDefault()).format(timestamp);
	}

	public static String getDayStartTime() {
		return bound(Calendar.DAY_OF_MONTH, false);
	}

	public static String getDayEndTime() {
		return bound(Calendar.DAY_OF_MONTH, true);
	}

	public static String getWeekStartTime() {
		return bound(Calendar.WEEK_OF_YEAR, false);
	}

	public static String getWeekEndTime() {
		return bound(Calendar.WEEK_OF_YEAR, true);
	}

	/** Start (00:00:00) or end (23:59:59) of today or of this week (Monday to Sunday), as "yyyy-MM-dd HH:mm:ss". */
	private static String bound(int field, boolean end) {
		Calendar c = Calendar.getInstance();
		if (field == Calendar.WEEK_OF_YEAR) {
			c.add(Calendar.DAY_OF_MONTH, -((c.get(Calendar.DAY_OF_WEEK) + 5) % 7) + (end ? 6 : 0));
		}
		c.set(Calendar.HOUR_OF_DAY, end ? 23 : 0);
		c.set(Calendar.MINUTE, end ? 59 : 0);
		c.set(Calendar.SECOND, end ? 59 : 0);
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(c.getTime());
	}
}
