package com.hs.yjseller.user;

import android.os.Handler;
import android.os.Message;

/**
 * Shows the SMS countdown on the code button: each tick rewrites the seconds left with the button
 * disabled; the end restores the "get code" text and enables it again.
 */
class CountdownHandler extends Handler {
    static final int WHAT_TICK = 1;
    static final int WHAT_END = 2;

    final AccountBaseActivity activity;

    CountdownHandler(AccountBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (activity.mTextView == null) {
            return;
        }
        if (msg.what == WHAT_TICK) {
            activity.mTextView.setEnabled(false);
            activity.setText();
        } else if (msg.what == WHAT_END) {
            activity.mTextView.setEnabled(true);
            activity.mTextView.setText(activity.getValidBtTxt());
        }
    }
}
