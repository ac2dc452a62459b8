/*
 * Forwards a tap on the orders row to the detail screen's single_buyer_detail_account_layout,
 * which opens the buyer's orders.
 */
package com.hs.yjseller.easemob;

import android.view.View;

/**
 * The orders row: opens the buyer's orders.
 */
class OrderLayoutClickListener implements View.OnClickListener {
    final SingleChatBuyerDetailInfoActivity activity;

    OrderLayoutClickListener(SingleChatBuyerDetailInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.single_buyer_detail_account_layout();
    }
}
