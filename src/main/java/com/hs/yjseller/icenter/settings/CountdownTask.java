package com.hs.yjseller.icenter.settings;

import android.os.Handler;

import java.util.TimerTask;

/**
 * Timer thread tick: passes each second on to the screen's handler.
 */
class CountdownTask extends TimerTask {

    final PasswordForgetActivity activity;

    CountdownTask(PasswordForgetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // endTimer may have cleared the shared handler between ticks.
        Handler handler = PasswordForgetActivity.handler;
        if (handler != null) {
            handler.sendEmptyMessage(0);
        }
    }
}
