package com.hs.yjseller.utils;

import java.text.SimpleDateFormat;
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
}
