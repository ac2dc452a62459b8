/*
 * Formats chat text as spans. getTextReplaceAt first colours mentions through getAtTextSpan, then
 * getSmiledText places an ImageSpan over each emoticon code. generateAtText and getAtObj build
 * mentions, and replaceAtTxt turns them back into plain text. CODES keeps the emoticon codes in
 * the order of their numbers, and addSmiles uses that order to find each code's drawable by name.
 */
package com.hs.yjseller.utils;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;

import com.hs.yjseller.entities.ChatGroupUser;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Chat text: the emoticon codes (field ee_N is the code shown by drawable ee_N) and the @ mentions of a group chat.
 * A mention is "@" + name + AT_END; "-all_at" as the user id mentions everyone.
 */
public class SmileUtils {
    public static final String ee_1 = "[):]";
    public static final String ee_2 = "[:D]";
    public static final String ee_3 = "[;)]";
    public static final String ee_4 = "[:-o]";
    public static final String ee_5 = "[:p]";
    public static final String ee_6 = "[(H)]";
    public static final String ee_7 = "[:@]";
    public static final String ee_8 = "[:s]";
    public static final String ee_9 = "[:$]";
    public static final String ee_10 = "[:(]";
    public static final String ee_11 = "[:'(]";
    public static final String ee_12 = "[:|]";
    public static final String ee_13 = "[(a)]";
    public static final String ee_14 = "[8o|]";
    public static final String ee_15 = "[8-|]";
    public static final String ee_16 = "[+o(]";
    public static final String ee_17 = "[<o)]";
    public static final String ee_18 = "[|-)]";
    public static final String ee_19 = "[*-)]";
    public static final String ee_20 = "[:-#]";
    public static final String ee_21 = "[:-*]";
    public static final String ee_22 = "[^o)]";
    public static final String ee_23 = "[8-)]";
    public static final String ee_24 = "[(|)]";
    public static final String ee_25 = "[(u)]";
    public static final String ee_26 = "[(S)]";
    public static final String ee_27 = "[(*)]";
    public static final String ee_28 = "[(#)]";
    public static final String ee_29 = "[(R)]";
    public static final String ee_30 = "[({)]";
    public static final String ee_31 = "[(})]";
    public static final String ee_32 = "[(k)]";
    public static final String ee_33 = "[(F)]";
    public static final String ee_34 = "[(W)]";
    public static final String ee_35 = "[(D)]";

    /**
     * Index i holds the code of ee_(i+1), and addSmiles looks up drawable "ee_" + (i + 1) for it,
     * so the order must follow the numbers; for example, index 0 is "[):]", drawn with ee_1.
     */
    private static final String[] CODES = {ee_1, ee_2, ee_3, ee_4, ee_5, ee_6, ee_7, ee_8, ee_9, ee_10, ee_11, ee_12,
            ee_13, ee_14, ee_15, ee_16, ee_17, ee_18, ee_19, ee_20, ee_21, ee_22, ee_23, ee_24, ee_25, ee_26, ee_27,
            ee_28, ee_29, ee_30, ee_31, ee_32, ee_33, ee_34, ee_35};
    private static final String AT_ALL_ID = "-all_at";
    private static final String AT_ALL_NAME = "所有人";
    /**
     * U+2005 is the four-per-em space; ending a mention with it keeps a name that has ordinary
     * spaces together as one mention.
     */
    private static final char AT_END = '\u2005';
    private static final Pattern AT_PATTERN = Pattern.compile("@[^@\u2005]+\u2005");
    private static final int AT_COLOR = Color.parseColor("#3a8fe5");

    /** text with each emoticon code drawn as its picture. */
    public static Spannable getSmiledText(Context context, CharSequence text) {
        // A Spannable passed in is changed in place and returned; any other text is copied into a
        // new SpannableString first.
        Spannable spannable = text instanceof Spannable ? (Spannable) text : new SpannableString(text);
        addSmiles(context, spannable);
        return spannable;
    }

    /** A message text: emoticons drawn and mentions marked. */
    public static Spannable getTextReplaceAt(Context context, String text) {
        // Mentions are marked before emoticons, so the result is getAtTextSpan's SpannableString
        // with image spans added; a null text becomes an empty one.
        return getSmiledText(context, getAtTextSpan(text == null ? "" : text));
    }

    /** text with its mentions coloured. */
    public static Spannable getAtTextSpan(CharSequence text) {
        // A new SpannableString is always built, so the caller's text is not changed by the colour
        // spans.
        Spannable spannable = new SpannableString(text == null ? "" : text);
        Matcher matcher = AT_PATTERN.matcher(spannable);
        while (matcher.find()) {
            spannable.setSpan(new ForegroundColorSpan(AT_COLOR), matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }

    /** The plain form of a text (mention ends become spaces), for notifications, copies and searches. */
    public static String replaceAtTxt(String content) {
        return content == null ? null : content.replace(AT_END, ' ');
    }

    public static String generateAtText(String name) {
        // The result matches AT_PATTERN as long as name is non-empty and contains no "@" or
        // U+2005.
        return "@" + name + AT_END;
    }

    /** The mention of a group member (a ChatGroupUser); null when it names nobody. */
    public static Spannable getAtObj(Object json) {
        if (!(json instanceof ChatGroupUser)) {
            return null;
        }
        ChatGroupUser user = (ChatGroupUser) json;
        // The everyone entry is recognised by its user id, not by its nickname, and is shown as
        // AT_ALL_NAME.
        String name = AT_ALL_ID.equals(user.getImucUid()) ? AT_ALL_NAME : user.getNickName();
        // No mention is made for an empty name; "@" followed directly by the end mark would not
        // match AT_PATTERN anyway.
        if (Util.isEmpty(name)) {
            return null;
        }
        return getAtTextSpan(generateAtText(name));
    }

    private static void addSmiles(Context context, Spannable spannable) {
        String text = spannable.toString();
        for (int i = 0; i < CODES.length; i++) {
            // getIdentifier returns 0 when the app has no such drawable; that code is then skipped
            // and stays plain text.
            int resId = context.getResources().getIdentifier("ee_" + (i + 1), "drawable", context.getPackageName());
            if (resId == 0) {
                continue;
            }
            // The search resumes after the end of each match, so overlapping occurrences are not
            // both drawn; text is the string taken before any span was added.
            for (int start = text.indexOf(CODES[i]); start >= 0; start = text.indexOf(CODES[i], start + CODES[i].length())) {
                // A range that already overlaps an ImageSpan is skipped, so running this again on
                // the same Spannable adds no duplicate images.
                if (spannable.getSpans(start, start + CODES[i].length(), ImageSpan.class).length == 0) {
                    spannable.setSpan(new ImageSpan(context, resId), start, start + CODES[i].length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
    }
}
