/*
 * One shared instance holds a pinyin4j format set to lowercase without tones. getSelling walks the
 * input one char at a time and joins the results into one string with no separators.
 */
package com.hs.yjseller.utils;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

// Spells Chinese characters in pinyin (without tones) for sorting names; other characters are kept as they are.
public class CharacterParser {
    private static final CharacterParser instance = new CharacterParser();
    private final HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();

    private CharacterParser() {
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
    }

    public static CharacterParser getInstance() {
        return instance;
    }

    /**
     * A character with several readings takes the first one pinyin4j lists. An empty string gives
     * "", and a null string throws NullPointerException.
     */
    public String getSelling(String chs) {
        StringBuilder sb = new StringBuilder();
        for (char c : chs.toCharArray()) {
            String[] py;
            try {
                py = PinyinHelper.toHanyuPinyinStringArray(c, format);
            } catch (BadHanyuPinyinOutputFormatCombination e) {
                // The checked format exception is wrapped as unchecked so that callers need no
                // catch.
                throw new IllegalStateException(e);
            }
            // A null or empty array, as for a letter or a digit, keeps the char itself; for
            // example "A1" stays "A1".
            sb.append(py != null && py.length > 0 ? py[0] : String.valueOf(c));
        }
        return sb.toString();
    }
}
