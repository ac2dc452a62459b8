package com.hs.yjseller.fortune;

import android.content.DialogInterface;
import android.content.Intent;

/**
 * "如何赚收入?" opens the earning guide; either button then closes the withdrawal step, since the
 * balance is below the minimum.
 */
class WithdrawMinMoneyDialogListener implements DialogInterface.OnClickListener {

    final FortuneWithdrawTransferActivity activity;

    WithdrawMinMoneyDialogListener(FortuneWithdrawTransferActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            activity.startActivity(new Intent(activity, FortuneNoincomeActivity.class));
        }
        activity.finish();
    }
}
