package com.hs.yjseller.icenter.settings;

import android.os.Handler;
import android.os.Message;

/**
 * Main-thread end of the resend countdown: each message is one elapsed second.
 */
class TimerHandler extends Handler {

    final PasswordForgetActivity activity;

    TimerHandler(PasswordForgetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        activity.refreshSeconds();
    }
}
