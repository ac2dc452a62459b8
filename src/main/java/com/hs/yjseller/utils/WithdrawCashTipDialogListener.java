/*
 * Handles a dialog's buttons: only the positive button opens FortuneNoincomeActivity, and any
 * other button does nothing here.
 */
package com.hs.yjseller.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.hs.yjseller.fortune.FortuneNoincomeActivity;

/** "如何赚收入?" opens the earning guide; "知道了" only closes the dialog. */
class WithdrawCashTipDialogListener implements DialogInterface.OnClickListener {
    final Context context;

    WithdrawCashTipDialogListener(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            // No new-task flag is added, so the context given must be one that can start an
            // activity directly.
            context.startActivity(new Intent(context, FortuneNoincomeActivity.class));
        }
    }
}
