package com.hs.yjseller.icenter;

import android.view.View;

import com.hs.yjseller.entities.WithdrawalsCFG;

/**
 * A tap on a withdrawal-type row switches BindBankCardActivity to that type.
 */
class WithdrawalTypeClickListener implements View.OnClickListener {

    final BindBankCardActivity activity;
    final WithdrawalsCFG cfg;

    WithdrawalTypeClickListener(BindBankCardActivity activity, WithdrawalsCFG cfg) {
        this.activity = activity;
        this.cfg = cfg;
    }

    @Override
    public void onClick(View v) {
        activity.switchWihDrawalsView(cfg, false);
    }
}
