package com.hs.yjseller.icenter.bank;

import android.os.Handler;

import java.util.TimerTask;

/**
 * Timer thread tick of a code countdown: passes each second on to the screen's (static) handler.
 */
class CountdownTask extends TimerTask {

    private final boolean payPassword;

    CountdownTask(AppendBankCardActivity activity) {
        this.payPassword = false;
    }

    CountdownTask(PayPasswordSettingActivity activity) {
        this.payPassword = true;
    }

    @Override
    public void run() {
        // endTimer may have cleared the shared handler between ticks.
        Handler handler = payPassword ? PayPasswordSettingActivity.handler : AppendBankCardActivity.handler;
        if (handler != null) {
            handler.sendEmptyMessage(0);
        }
    }
}
