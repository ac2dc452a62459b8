/*
 * Each click on its view calls bindBankCard on the WithdrawCashActivity it was built with; it
 * holds no other state.
 */
package com.hs.yjseller.fortune;

import android.view.View;

class BankBindClickListener implements View.OnClickListener {
    final WithdrawCashActivity activity;

    BankBindClickListener(WithdrawCashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.bindBankCard();
    }
}
