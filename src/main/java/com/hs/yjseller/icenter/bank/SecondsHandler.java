package com.hs.yjseller.icenter.bank;

import android.os.Handler;
import android.os.Message;

/**
 * Main-thread end of the code countdown: each message is one elapsed second.
 */
class SecondsHandler extends Handler {

    final AppendBankCardActivity activity;

    SecondsHandler(AppendBankCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        activity.refreshSeconds();
    }
}
