/*
 * Confirm handler for a one-button dialog. Confirming does nothing at once; it only arranges for
 * SharedProfitDialog to finish when the shown dialog is dismissed.
 */
package com.hs.yjseller.module.earn.sharedprofit;

import android.app.Dialog;

import com.hs.yjseller.view.OneBtnDialog;

class DialogConfirmCallback implements OneBtnDialog.OnOneBtnDialogCallBack {
    DialogConfirmCallback(SharedProfitDialog dialog) {
        this.dialog = dialog;
    }

    public void confirm(Dialog shownDialog) {
        shownDialog.setOnDismissListener(new ConfirmDismissFinishListener(this));
    }

    final SharedProfitDialog dialog;
}
