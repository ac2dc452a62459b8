/*
 * Shows a final amount and prepares the inherited number run: the part of the text before its
 * first digit becomes the prefix, and setNumberRunView starts the run.
 */
package com.hs.yjseller.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 跑数字的金额文本
 */
public class NumberRunView extends RunningTextView {

    public NumberRunView(Context context) {
        super(context);
    }

    public NumberRunView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 显示最终文字, 数字前的部分作为跑动时的前缀
     */
    public void setDataText(String text) {
        setText(text);
        int i = 0;
        // For "¥12.50" the prefix is "¥"; a text with no digit becomes its own whole prefix.
        while (i < text.length() && !Character.isDigit(text.charAt(i))) {
            i++;
        }
        leftChar = text.substring(0, i);
    }

    /**
     * 从 start 跑到 end
     */
    public void setNumberRunView(float start, float end) {
        run(start, end);
    }
}
