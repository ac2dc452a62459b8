/*
 * Runnable that finishes the SharedProfitDialog it holds, for posting as a delayed action.
 */
package com.hs.yjseller.module.earn.sharedprofit;

class FinishActivityRunnable implements Runnable {
    FinishActivityRunnable(SharedProfitDialog dialog) {
        this.dialog = dialog;
    }

    public void run() {
        this.dialog.finish();
    }

    final SharedProfitDialog dialog;
}
