package com.hs.yjseller.ordermanager.buys;

import android.content.DialogInterface;

/**
 * Confirming the message closes the dialog and the transfer page.
 */
class ConfirmOrderTransferDialogListener implements DialogInterface.OnClickListener {
    final ConfirmOrderTransferActivity activity;

    ConfirmOrderTransferDialogListener(ConfirmOrderTransferActivity activity) {
        this.activity = activity;
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.finish();
    }
}
