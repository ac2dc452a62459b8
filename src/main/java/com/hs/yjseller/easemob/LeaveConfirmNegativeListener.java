/*
 * Negative button of the leave dialog. It only dismisses the dialog, leaving the chat screen open
 * and its held activity untouched.
 */
package com.hs.yjseller.easemob;

import android.content.DialogInterface;

/**
 * Stays in the service chat.
 */
class LeaveConfirmNegativeListener implements DialogInterface.OnClickListener {
    final SingleChatActivity activity;

    LeaveConfirmNegativeListener(SingleChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
