/*
 * Forwards the click to searchClick on BuyerOrderListActivity and keeps no state of its own.
 */
package com.hs.yjseller.ordermanager.buys;

import android.view.View;

/**
 * Opens the order search screen.
 */
class SearchClickListener implements View.OnClickListener {
    final BuyerOrderListActivity activity;

    SearchClickListener(BuyerOrderListActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        activity.searchClick();
    }
}
