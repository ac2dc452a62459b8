/*
 * Opens the withdraw-transfer screen when the wallet's withdraw button is tapped, passing the
 * balance text currently shown on the wallet screen.
 */
package com.hs.yjseller.module.financial.wallet;

import android.view.View;
import android.view.View.OnClickListener;

import com.hs.yjseller.fortune.FortuneWithdrawTransferActivity;

class WithdrawClickListener implements OnClickListener {

    final WalletViewActivity activity;

    WithdrawClickListener(WalletViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The amount passed is the income view's current text, so before the first finance
        // response has updated it, this is whatever text the layout provides.
        FortuneWithdrawTransferActivity.startActivity(activity, activity.tv_expected_income.getText().toString());
    }

}
