/*
 * Wraps the QR code screen's dismissProgressDialog call in a Runnable, so code that takes
 * Runnables can close that dialog.
 */
package com.hs.yjseller.shopmamager.settings;

class DismissProgressRunnable implements Runnable {
    final ShopManagerQRCodeActivity activity;

    DismissProgressRunnable(ShopManagerQRCodeActivity activity) {
        this.activity = activity;
    }
    @Override
    public void run() {
        activity.dismissProgressDialog();
    }
}
