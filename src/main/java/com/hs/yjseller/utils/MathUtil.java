package com.hs.yjseller.utils;

import java.math.BigDecimal;
import java.util.Locale;

/** Number parsing and rounding for prices, scores and counts. */
public class MathUtil {

    public static boolean isNumber(String value) {
        if (value == null || value.trim().length() == 0) {
            return false;
        }
        try {
            Double.parseDouble(value.trim());
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    private static float parse(String value) {
        return isNumber(value) ? Float.parseFloat(value.trim()) : 0f;
    }

    public static float with1DEC(float value) {
        return new BigDecimal(Float.toString(value)).setScale(1, BigDecimal.ROUND_HALF_UP).floatValue();
    }

    /** The number rounded to one decimal ("4.8"); "0.0" when not a number. */
    public static String with1DEC(String value) {
        return String.format(Locale.US, "%.1f", with1DEC(parse(value)));
    }

    public static float with2DEC(float value) {
        return new BigDecimal(Float.toString(value)).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
    }

    public static float with2DEC(String value) {
        return with2DEC(parse(value));
    }

    /** The number with two decimals ("12.50"); "0.00" when not a number. */
    public static String with2DECStr(String value) {
        return String.format(Locale.US, "%.2f", with2DEC(value));
    }

    /** The value as a whole number when it is one ("12.0" gives "12"), else as given. */
    public static String with2Str(String value) {
        if (isNumber(value) && parse(value) == (long) parse(value)) {
            return String.valueOf((long) parse(value));
        }
        return value;
    }

    /** Two decimals below 10000 ("45.00"); from 10000 up in ten-thousands with one decimal ("1.2万"). */
    public static String getFormatMoney(String value) {
        float number = parse(value);
        if (Math.abs(number) >= 10000) {
            return String.format(Locale.US, "%.1f", with1DEC(number / 10000f)) + "万";
        }
        return String.format(Locale.US, "%.2f", with2DEC(number));
    }
}
