package com.hs.yjseller;

import android.os.CountDownTimer;

/**
 * Keeps the splash screen up for a moment, then tells FirstActivity's handler to move on.
 */
class SplashTimer extends CountDownTimer {

    final FirstActivity activity;

    SplashTimer(FirstActivity activity) {
        super(2000, 2000);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        // The handler is null once FirstActivity is destroyed.
        if (activity.handler != null) {
            activity.handler.sendEmptyMessage(0);
        }
    }
}
