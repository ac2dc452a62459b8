/*
 * startRun splits the text at its first digit, keeps the part before it in leftChar and parses the
 * rest as the target. run then splits the range into STEPS equal increments and starts a worker
 * thread running RunningTextRunnable. The fields and handler are package-visible for that
 * runnable.
 */
package com.hs.yjseller.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 数字滚动的文本: startRun 把文字中的数字从 0 逐步跑到它本身, 数字前的文字 (如 "¥ ") 保留
 */
public class RunningTextView extends TextView {

    private static final int STEPS = 30;

    String leftChar;
    long start_delay;
    float current_value;
    float maxValue;
    float splited_value;
    boolean isRunning;
    Handler handler = new RunningTextHandler(this);

    public RunningTextView(Context context) {
        super(context);
    }

    public RunningTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 从 0 跑到当前文字中的数字; 文字里没有数字时不动
     */
    public void startRun() {
        String text = getText().toString();
        int i = 0;
        // Example: "¥ 1,234.5" gives the prefix "¥ " and the value 1234.5. A remainder that is not
        // a plain number, such as "12元", throws and leaves the text as it is.
        while (i < text.length() && !Character.isDigit(text.charAt(i))) {
            i++;
        }
        float value;
        try {
            value = Float.parseFloat(text.substring(i).replace(",", ""));
        } catch (NumberFormatException e) {
            return;
        }
        leftChar = text.substring(0, i);
        run(0, value);
    }

    final void run(float from, float to) {
        // A call while a run is active, or one whose target is not above the start, does nothing.
        if (isRunning || to <= from) {
            return;
        }
        current_value = from;
        maxValue = to;
        // Example: from 0 to 1234.5 each of the 30 steps adds 41.15.
        splited_value = (to - from) / STEPS;
        isRunning = true;
        new Thread(new RunningTextRunnable(this)).start();
    }
}
