/*
 * Runnable that makes the recharge listener's fixed-fund activity fetch the charge URL when it is
 * run.
 */
package com.hs.yjseller.module.financial.fixedfund;

class ChargeUrlRunnable implements Runnable {
    final RechargeClickListener parent;
    ChargeUrlRunnable(RechargeClickListener parent) {
        this.parent = parent;
    }
    public void run() {
        parent.activity.getChargeUrl();
    }
}
