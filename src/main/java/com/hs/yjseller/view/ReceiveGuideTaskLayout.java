/*
 * Shows a dimmed, clickable overlay with one centred white label made of the title, the current
 * count and "S", and queues the first countdown message as soon as it is built. count and
 * mTextView are package fields, and the handler is given this layout when it is created.
 */
package com.hs.yjseller.view;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Full-screen overlay shown while a guide task is received: counts down from 3 seconds, then tells
 * the Context through OnTimerOverListener.timerOver (see ReceiveGuideCountdownHandler).
 */
public class ReceiveGuideTaskLayout extends FrameLayout {
    final long TIMER_DURATION = 1000;
    int count = 3;
    String title = "正在领取任务 ";
    TextView mTextView;
    ReceiveGuideCountdownHandler handler = new ReceiveGuideCountdownHandler(this);

    public interface OnTimerOverListener {
        void timerOver();
    }

    public ReceiveGuideTaskLayout(Context context) {
        super(context);
        setBackgroundColor(0xC4000000);
        setOnClickListener(new ReceiveGuideTaskClickListener(this));
        mTextView = new TextView(context);
        mTextView.setTextColor(Color.WHITE);
        mTextView.setTextSize(18);
        mTextView.setText(title + count + "S");
        addView(mTextView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        // The first tick waits TIMER_DURATION (1000 ms), so "3S" stays on screen for a full
        // second.
        handler.sendEmptyMessageDelayed(200, TIMER_DURATION);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Pending messages with the same what that the constructor posted are dropped, so no tick
        // reaches a detached overlay.
        handler.removeMessages(200);
    }
}
