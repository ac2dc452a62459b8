package com.hs.yjseller.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Dates as the server sends them ("yyyy-MM-dd HH:mm:ss"), durations between them, and display patterns. */
public class DateUtil {

    public static final String DEFAULT_PATTERN = "yyyy-MM-dd HH:mm:ss";

    private static SimpleDateFormat format(String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA);
    }

    public static String getNowString() {
        return getNowString(DEFAULT_PATTERN);
    }

    public static String getNowString(String pattern) {
        return format(pattern).format(new Date());
    }

    /** Parses a "yyyy-MM-dd HH:mm:ss" (or shorter "yyyy-MM-dd HH:mm", "yyyy-MM-dd") time; null when it is none. */
    public static Date toDate(String time) {
        if (Util.isEmpty(time)) {
            return null;
        }
        String[] patterns = {DEFAULT_PATTERN, "yyyy-MM-dd HH:mm", "yyyy-MM-dd"};
        for (String pattern : patterns) {
            try {
                return format(pattern).parse(time.trim());
            } catch (ParseException e) {
                // next pattern
            }
        }
        return null;
    }

    private static long toMillis(String time) {
        Date date = toDate(time);
        return date == null ? 0 : date.getTime();
    }

    /** end - start in milliseconds. */
    public static long getTimesBetween(String start, String end) {
        return toMillis(end) - toMillis(start);
    }

    /** The time the given number of seconds after time, in the default pattern. */
    public static String getDateAfterTime(String time, long seconds) {
        return format(DEFAULT_PATTERN).format(new Date(toMillis(time) + seconds * 1000));
    }

    /** -1, 0 or 1 as the first "yyyy-MM-dd HH:mm" time is before, at or after the second. */
    public static int compareDateTimeNoSecond(String first, String second) {
        long a = toMillis(first) / 60000, b = toMillis(second) / 60000;
        return a < b ? -1 : (a == b ? 0 : 1);
    }

    /** Time left from now to end as "X天X小时X分"; "" when end is not after now. */
    public static String calFormatDatesDuringCom(String now, String end) {
        long ms = getTimesBetween(now, end);
        if (ms <= 0) {
            return "";
        }
        long minutes = ms / 60000;
        long days = minutes / (24 * 60), hours = minutes / 60 % 24, mins = minutes % 60;
        StringBuilder sb = new StringBuilder();
        if (days > 0) sb.append(days).append("天");
        if (days > 0 || hours > 0) sb.append(hours).append("小时");
        sb.append(mins).append("分");
        return sb.toString();
    }

    /** Time left of a group order as "X天HH:mm:ss"; "" when end is not after now. */
    public static String calFormatDatesDuringGrp(String now, String end) {
        long ms = getTimesBetween(now, end);
        if (ms <= 0) {
            return "";
        }
        long seconds = ms / 1000;
        long days = seconds / 86400;
        String hms = String.format(Locale.CHINA, "%02d:%02d:%02d", seconds / 3600 % 24, seconds / 60 % 60, seconds % 60);
        return days > 0 ? days + "天" + hms : hms;
    }

    public static String toPattern(long millis, String pattern) {
        return format(pattern).format(new Date(millis));
    }

    /** A millisecond timestamp or a date string, shown in pattern; "" when neither. */
    public static String toPattern(String time, String pattern) {
        if (MathUtil.isNumber(time)) {
            return toPattern(Long.parseLong(time.trim()), pattern);
        }
        Date date = toDate(time);
        return date == null ? "" : format(pattern).format(date);
    }

    public static String toHourMinute(long millis) {
        return toPattern(millis, "HH:mm");
    }

    public static String toMonthAndDay(Date date) {
        return date == null ? "" : format("MM-dd").format(date);
    }
}
