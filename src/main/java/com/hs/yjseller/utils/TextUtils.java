/*
 * Static string helpers for emptiness checks, a digits-only test, validation against Android's
 * Patterns for email, web URL and phone, and number formatting with DecimalFormat. Each validator
 * returns false for null or "" before any matching.
 */
package com.hs.yjseller.utils;

import android.util.Patterns;
import android.widget.TextView;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TextUtils {

	public static boolean isNumeric(String str) {
		if (isEmpty(str)) {
			return false;
		}
		// matches() needs the whole string to be digits, so "12a", "-1" and "1.5" give false. The
		// empty string, which "*" would accept, is rejected earlier.
		Pattern pattern = Pattern.compile("[0-9]*");
		Matcher isNum = pattern.matcher(str);
		if (!isNum.matches()) {
			return false;
		}
		return true;
	}

	public static boolean isEmpty(String value) {
		return value == null || value.equals("");
	}

	public static boolean isEmpty(Object value) {
		// An object whose toString() is "" also counts as empty. The CharSequence validators reach
		// this overload.
		return value == null ? true : isEmpty(value.toString());
	}

	public static final boolean isValidEmail(CharSequence target) {
		if (isEmpty(target)) {
			return false;
		} else {
			return Patterns.EMAIL_ADDRESS.matcher(target).matches();
		}
	}

	/**
	 * 是否为合法的URL链接
	 * 
	 * @param target
	 * @return
	 */
	public static final boolean isValidWebUrl(CharSequence target) {
		if (isEmpty(target)) {
			return false;
		} else {
			return Patterns.WEB_URL.matcher(target).matches();
		}
	}

	/**
	 * 是否是合法的电话号码
	 * 
	 * @param target
	 * @return
	 */
	public static final boolean isValidPhone(CharSequence target) {
		if (isEmpty(target)) {
			return false;
		} else {
			return Patterns.PHONE.matcher(target).matches();
		}
	}

	/**
	 * 保留小数点后2位
	 * 
	 * @param value
	 * @return
	 */
	public static String decimalFormat(double value) {
		// 格式化数字，保留2位小数
		DecimalFormat df = new DecimalFormat("0.00");
		if (Util.isEmpty(String.valueOf(value))) {
			return "";
		} else {
			// DecimalFormat rounds half-even by default, so 3.14159 becomes "3.14" and 1.5 becomes
			// "1.50".
			return df.format(value);
		}
	}

	public static String decimalFormatInteger(double value) {
		DecimalFormat df = new DecimalFormat("0");
		if (Util.isEmpty(String.valueOf(value))) {
			return "";
		} else {
			// The "0" pattern rounds half-even to a whole number, so 2.5 becomes "2" and 3.5
			// becomes "4".
			return df.format(value);
		}
	}

	public static String decimalFormatInteger(float value) {
		DecimalFormat df = new DecimalFormat("0");
		if (Util.isEmpty(String.valueOf(value))) {
			return "";
		} else {
			return df.format(value);
		}
	}

	/**
	 * Null or "" gives 0. Otherwise the text is parsed and rounded to a whole number, so "12.7"
	 * becomes 13.0. Text that is not a number throws NumberFormatException from parseFloat.
	 */
	public static Float statistic_string2float(String value) {
		if (isEmpty(value)) {
			return 0f;
		} else {
			float d = Float.parseFloat(value);
			return Float.parseFloat(decimalFormatInteger(d));
		}
	}

	
	/** 金额格式化.
	 *  
	 * @param textView
	 * @param value
	 */
	public static void priceFormat(TextView textView,String value){
		String s = "0.00";
		if (!isEmpty(value)) {
			DecimalFormat df = new DecimalFormat("0.00");
			// BigDecimal keeps the decimal text exact, so "2.345" rounds half-even to "2.34".
			// Non-numeric text throws NumberFormatException, while null or "" shows "0.00".
			s = df.format(new BigDecimal(value));
		}
		textView.setText(s);
	}
	
	
}
