package com.hs.yjseller.view;

import android.content.DialogInterface;

/**
 * When the tip dialog closes, tells the listener whether "don't show again" was checked.
 */
class TipDialogDismissListener implements DialogInterface.OnDismissListener {
    final TipDialog tipDialog;
    final TipDialog$DialogDismissListener listener;

    TipDialogDismissListener(TipDialog tipDialog, TipDialog$DialogDismissListener listener) {
        this.tipDialog = tipDialog;
        this.listener = listener;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (listener != null) {
            listener.dismiss(tipDialog.isCheck);
        }
    }
}
