/*
 * Task posted with a delay by the cancel path: it calls exitFirstAppear on the application
 * singleton for BaseWebViewActivity, then finishes the owner's SharedProfitDialog.
 */
package com.hs.yjseller.module.earn.sharedprofit;

import com.hs.yjseller.application.VkerApplication;
import com.hs.yjseller.webview.BaseWebViewActivity;

class CancelExitAppRunnable implements Runnable {
    CancelExitAppRunnable(ColorDialogCallback owner) {
        this.owner = owner;
    }

    public void run() {
        VkerApplication.getInstance().exitFirstAppear(BaseWebViewActivity.class);
        this.owner.dialog.finish();
    }

    final ColorDialogCallback owner;
}
