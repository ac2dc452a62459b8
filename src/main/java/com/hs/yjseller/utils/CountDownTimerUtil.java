package com.hs.yjseller.utils;

import android.os.CountDownTimer;

/**
 * A countdown on the main thread: onTick every countDownInterval ms until millisInFuture ms have passed, then onFinish.
 */
public abstract class CountDownTimerUtil extends CountDownTimer {

    public CountDownTimerUtil(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }
}
