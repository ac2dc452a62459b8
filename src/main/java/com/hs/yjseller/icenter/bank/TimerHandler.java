package com.hs.yjseller.icenter.bank;

import android.os.Handler;
import android.os.Message;

/**
 * Main-thread end of the SMS code countdown: each message is one elapsed second.
 */
class TimerHandler extends Handler {

    final PayPasswordSettingActivity activity;

    TimerHandler(PayPasswordSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        activity.refreshSeconds();
    }
}
