/*
 * Positive button of the leave dialog. It hands the exit to the screen's iFinish rather than
 * dismissing the dialog here.
 */
package com.hs.yjseller.easemob;

import android.content.DialogInterface;

/**
 * Leaves the service chat.
 */
class LeaveConfirmPositiveListener implements DialogInterface.OnClickListener {
    final SingleChatActivity activity;

    LeaveConfirmPositiveListener(SingleChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.iFinish();
    }
}
