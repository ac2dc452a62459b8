/*
 * When run, starts WithdrawCashActivity for result from NameAuthActivity. It passes the activity's
 * mBlance, withdrawMinMoneyResponse and mCode as they are at that moment, not at construction.
 */
package com.hs.yjseller.icenter.settings;

import com.hs.yjseller.fortune.WithdrawCashActivity;

class WithdrawCashRunnable implements Runnable {

    final NameAuthActivity activity;

    WithdrawCashRunnable(NameAuthActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        WithdrawCashActivity.startActivityForResult(activity, activity.mBlance,
                activity.withdrawMinMoneyResponse, activity.mCode);
    }
}
