package com.hs.yjseller.icenter.bank;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * "知道了" of a tip dialog: only closes the dialog, the screen stays as it is.
 */
class TipDialogListener implements DialogInterface.OnClickListener {

    final Activity activity;

    TipDialogListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
