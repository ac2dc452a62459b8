/*
 * Handles the call dialog's cancel button by only dismissing the dialog, so no number is dialled.
 */
package com.hs.yjseller.easemob;

import android.content.DialogInterface;

/**
 * Does not call.
 */
class CallNegativeListener implements DialogInterface.OnClickListener {
    final SingleChatActivity activity;

    CallNegativeListener(SingleChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
