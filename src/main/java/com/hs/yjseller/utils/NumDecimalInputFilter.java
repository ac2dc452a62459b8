/*
 * An InputFilter that rejects a second decimal point and trims typed or pasted text so the part
 * after the point does not grow past decimalDigits characters. Returning null keeps the edit as
 * typed, returning "" drops it, and returning a shorter subsequence keeps only that part.
 */
package com.hs.yjseller.utils;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * 只能输入最多只能输入decimalDigits位小数的数字
 */
public class NumDecimalInputFilter implements InputFilter {
    //小数点最多保留decimalDigits位小数
    private int decimalDigits = 1;
    /**
     * 构造器
     * @param decimalDigits 要保留的小数位数
     */
    public NumDecimalInputFilter(int decimalDigits) {
        this.decimalDigits = decimalDigits;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end,
                               Spanned dest, int dstart, int dend) {
        // 删除等特殊字符，直接返回
        if ("".equals(source.toString())) {
            return null;
        }
        String dValue = dest.toString();
        // 判断已经存在的字符串是否含有‘.’符号
        if ((dValue.contains(".")) && (source.toString().contains("."))) {
            return "";
        }
        // String.split drops a trailing empty piece, so "3." yields one element and the length
        // check below is skipped.
        String[] splitArray = dValue.split("\\.");
        if (splitArray.length > 1) {// 已有小数部分
            int dotIndex = dValue.indexOf(".");
            String dotValue = splitArray[1];
            // diff is how many characters the fraction would exceed the limit by after the edit.
            // With decimalDigits 2, dest "3.14" and "5" typed at the end, diff = 2 - 0 + 1 - 2 =
            // 1, so source is cut to an empty sequence. With dest "3.1", diff is 0 and the digit
            // is kept.
            int diff = dotValue.length() - (dend - dstart) + (end - start) - decimalDigits;
            // Only edits placed after the point are trimmed; digits added before it pass
            // unchanged.
            if (dstart > dotIndex && diff > 0) {
                return source.subSequence(start, end - diff);
            }

        }
        return null;
    }
}
