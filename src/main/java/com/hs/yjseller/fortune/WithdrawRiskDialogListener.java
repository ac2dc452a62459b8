package com.hs.yjseller.fortune;

import android.content.DialogInterface;

import com.hs.yjseller.icenter.settings.NameAuthActivity;

/**
 * The user has no verified identity yet: confirming opens the name check, which goes on to the
 * withdrawal once verified; either button closes this step.
 */
class WithdrawRiskDialogListener implements DialogInterface.OnClickListener {

    final FortuneWithdrawTransferActivity activity;

    WithdrawRiskDialogListener(FortuneWithdrawTransferActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            NameAuthActivity.startActivityForResult(activity, activity.balance, activity.withdrawMinMoneyResponse, 101);
        }
        activity.finish();
    }
}
