package com.hs.yjseller.module.treasure;

import android.os.Handler;

import java.util.Calendar;

/**
 * Counts down to an absolute wall-clock stop time, using Calendar milliseconds and a Handler.
 */
public abstract class ICountDownTimer {
    /**
     * Millis since epoch when alarm should stop.
     */
    long mStopTimeInFuture;
    /**
     * false 运行·，true取消
     */
    boolean mCancelled = false;

    /**
     * The interval in millis that the user receives callbacks
     */
    final long mCountdownInterval;

    public ICountDownTimer(long countDownInterval) {
        mCountdownInterval = countDownInterval;
    }

    /**
     * Callback fired on regular interval.
     *
     * @param millisUntilFinished The amount of time until finished.
     */
    public abstract void onTick(long millisUntilFinished);

    /**
     * Callback fired when the time is up.
     */
    public abstract void onFinish();


    /**
     * 设置取消时间，并启动定时器
     *
     * @param stopTimeInFuture
     */
    public void setStopTimeAndRun(long stopTimeInFuture) {
        // Cancelling first drops any tick still queued from an earlier run. cancel sets mCancelled
        // to true, so it is cleared again on the next line.
        cancel();
        this.mCancelled = false;
        this.mStopTimeInFuture = stopTimeInFuture;
        // Despite its name, millisLeft holds the current time, not the time remaining.
        long millisLeft = Calendar.getInstance().getTimeInMillis();
        // A stop time at or before now calls onFinish at once, with no onTick.
        if (mStopTimeInFuture <= millisLeft) {
            onFinish();
        } else {
            mHandler.sendMessage(mHandler.obtainMessage(MSG));
        }
    }

    /**
     * 设置时差，并启动定时器
     *
     * @param timeSpan
     */
    public void setMillTimeAndRun(long timeSpan) {
        cancel();
        mCancelled = false;
        // A span of zero or less finishes at once. For example, 5000 sets the stop time 5 s after
        // now.
        if (timeSpan <= 0) {
            onFinish();
        } else {
            mStopTimeInFuture = Calendar.getInstance().getTimeInMillis() + timeSpan;
            mHandler.sendMessage(mHandler.obtainMessage(MSG));
        }
    }


    /**
     * Cancel the countdown.
     */
    public final synchronized void cancel() {
        // removeMessages clears only queued ticks, and mCancelled tells the handler to stop
        // rescheduling.
        mCancelled = true;
        mHandler.removeMessages(MSG);
    }

    private static final int MSG = 1;

    // handles counting down
    private Handler mHandler = new CountDownHandler(this);
}
