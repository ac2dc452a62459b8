package com.hs.yjseller.module.earn.sharedprofit;

/**
 * Runnable that calls the held dialog's show, for posting on a handler.
 */
class ShowDialogRunnable implements Runnable {
    ShowDialogRunnable(SharedProfitDialog dialog) {
        this.dialog = dialog;
    }

    public void run() {
        this.dialog.show();
    }

    final SharedProfitDialog dialog;
}
