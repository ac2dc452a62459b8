/*
 * Sends TEXT_CHANGED to the address screen's handler, which re-checks the save button.
 * AddressTextWatcher posts this after a delay.
 */
package com.hs.yjseller.shopmamager.settings;

class SaveButtonCheckRunnable implements Runnable {
    final ShopSettingSzdActivity activity;

    SaveButtonCheckRunnable(ShopSettingSzdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.handler.sendEmptyMessage(ShopSettingSzdHandler.TEXT_CHANGED);
    }
}
