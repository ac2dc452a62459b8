/*
 * When run, calls hiddenTipTxtViewAnim on its ShopManagerActivity, so the call can be posted to a
 * view.
 */
package com.hs.yjseller.shopmamager;

class HiddenTipRunnable implements Runnable {

    final ShopManagerActivity activity;

    HiddenTipRunnable(ShopManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.hiddenTipTxtViewAnim();
    }
}
