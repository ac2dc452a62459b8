/*
 * Holds the buyer detail screen it was built with and passes each click on to that screen's
 * account-row method, with no checks or state of its own.
 */
package com.hs.yjseller.easemob;

import android.view.View;

/**
 * The account row: opens the buyer's orders.
 */
class AccountLayoutClickListener implements View.OnClickListener {
    final SingleChatBuyerDetailInfoActivity activity;

    AccountLayoutClickListener(SingleChatBuyerDetailInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.single_buyer_detail_account_layout();
    }
}
