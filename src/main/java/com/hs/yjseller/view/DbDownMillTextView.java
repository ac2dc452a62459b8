/*
 * Formats a remaining time in milliseconds as minutes, seconds and a two-digit fraction and shows
 * it as text. At 300 ms or less it shows endStr, and below 1000 ms it shows all zeros. Otherwise
 * it shows "mm:ss:" followed by the tenths digit and one random digit, cut to 8 characters. The
 * formatting reuses one StringBuffer, cleared at the start of each call.
 */
package com.hs.yjseller.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.Random;

/**
 * 
 * 显示秒和毫秒
 */
public class DbDownMillTextView extends TextView {
    public void setRunTime(long runTime) {
        setText(forMateTime(runTime));
    }

    private String forMateTime(long time) {
        forTime.setLength(0);
        String timeStr = "";
        if (time <= 300) {
            forTime.append(getEndStr());
            return forTime.toString();
        }

        if (time < 1000) {
            forTime.append(0).append(0).append(":").append(0).append(0).append(":").append(0).append(0);
            return forTime.toString();
        }

        // For 65,432 ms: min 1, second 5, sha 432, mill 4.
        long min = time / minute;
        long second = time % minute / this.second;
        long sha = time % minute % this.second;
        long mill = sha / 100;
        if (min < 10) {
                forTime.append(0);
        }
        if (second < 10) {
                // The second digit of the fraction is random, not derived from the time; the
                // example gives "01:05:4" plus, say, 7.
                forTime.append(min).append(":").append(0).append(second).append(":").append(mill).append(r.nextInt(10));
        } else {
                forTime.append(min).append(":").append(second).append(":").append(mill).append(r.nextInt(10));
        }
        // Truncates to 8 characters; with 100 or more minutes the string is longer and its tail is
        // dropped.
        forTime.setLength(8);

        return forTime.toString();
    }

    Integer minute = 60000;
    Integer second = 1000;
    Random r = new Random();

    StringBuffer forTime = new StringBuffer();

    public DbDownMillTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public String getEndStr() {
        return endStr;
    }

    public void setEndStr(String endStr) {
        this.endStr = endStr;
    }

    private String endStr;

    public DbDownMillTextView(Context context) {
        this(context, null);
    }

    public DbDownMillTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
}
