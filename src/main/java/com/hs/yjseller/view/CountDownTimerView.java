/*
 * Text view that counts down from a given number of milliseconds, showing minutes, seconds and
 * hundredths, and tells an OnTimerListener when it reaches zero. setTimerDate cancels any running
 * timer, shows the start value at once and starts a new CountDownTimer, whose ticks and finish
 * both draw through showTime. The timer is dropped by cancelTimer and when the view leaves its
 * window.
 */
package com.hs.yjseller.view;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.Locale;

/**
 * 倒计时: 按 分:秒:百分秒 显示剩余时间, 到时通知 OnTimerListener
 */
public class CountDownTimerView extends TextView {

    private CountDownTimer timer;
    private OnTimerListener onTimerListener;

    public CountDownTimerView(Context context) {
        super(context);
    }

    public CountDownTimerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnTimerListener(OnTimerListener onTimerListener) {
        this.onTimerListener = onTimerListener;
    }

    /**
     * @param millisInFuture 剩余的毫秒数
     */
    public void setTimerDate(long millisInFuture) {
        // Cancelling first keeps an older timer from overwriting the new countdown's text.
        cancelTimer();
        showTime(millisInFuture);
        // A 30 ms tick lets the hundredths column change several times a second.
        timer = new CountDownTimer(millisInFuture, 30) {
            @Override
            public void onTick(long millisUntilFinished) {
                showTime(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                showTime(0);
                if (onTimerListener != null) {
                    onTimerListener.onTimerFinish();
                }
            }
        };
        timer.start();
    }

    private void showTime(long millis) {
        // Minutes are not wrapped at 60: 125430 ms gives 125430/60000=2, 125%60=5 and
        // 12543%100=43, shown as 02:05:43.
        setText(String.format(Locale.getDefault(), "%02d:%02d:%02d", millis / 60000, millis / 1000 % 60, millis / 10 % 100));
    }

    public void cancelTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        cancelTimer();
    }

    public interface OnTimerListener {
        void onTimerFinish();
    }
}
