/*
 * Runnable that opens the fixed-fund withdraw-cash page from the click listener's activity when it
 * is run.
 */
package com.hs.yjseller.module.financial.fixedfund;

import com.hs.yjseller.fortune.WithdrawCashActivity;

class WithdrawStarter implements Runnable {
    final WithdrawClickListener parent;
    WithdrawStarter(WithdrawClickListener parent) {
        this.parent = parent;
    }
    public void run() {
        WithdrawCashActivity.startActivityFxFd(parent.activity);
    }
}
