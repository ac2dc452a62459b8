/*
 * Forwards clicks to BankCardDetailActivity_'s own onClick with the same view, as
 * BankCardUnbindClickListener does, so one handler serves both.
 */
package com.hs.yjseller.icenter.bank;

import android.view.View;

final class BankCardSetWithdrawClickListener implements View.OnClickListener {

    private final BankCardDetailActivity_ activity;

    BankCardSetWithdrawClickListener(BankCardDetailActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // BankCardDetailActivity dispatches its buttons by view id.
        activity.onClick(view);
    }
}
