/*
 * Dismiss listener used by the one-button dialog's confirm callback: when that dialog closes, it
 * finishes the callback's SharedProfitDialog.
 */
package com.hs.yjseller.module.earn.sharedprofit;

import android.content.DialogInterface;

class ConfirmDismissFinishListener implements DialogInterface.OnDismissListener {
    ConfirmDismissFinishListener(DialogConfirmCallback callback) {
        this.callback = callback;
    }

    public void onDismiss(DialogInterface dialogInterface) {
        this.callback.dialog.finish();
    }

    final DialogConfirmCallback callback;
}
