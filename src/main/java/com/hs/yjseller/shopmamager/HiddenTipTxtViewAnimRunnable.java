/*
 * When run, calls hiddenTipTxtViewAnim on its GoodsManagerActivity, so the call can be posted to a
 * view with a delay.
 */
package com.hs.yjseller.shopmamager;

class HiddenTipTxtViewAnimRunnable implements Runnable {

    final GoodsManagerActivity activity;

    HiddenTipTxtViewAnimRunnable(GoodsManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.hiddenTipTxtViewAnim();
    }
}
