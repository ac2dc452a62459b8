/*
 * Click handler that forwards every click to the detail activity's addressOperationClick; the
 * clicked view is ignored.
 */
package com.hs.yjseller.ordermanager.buys;

import android.view.View;

/**
 * Opens the address editor for the order.
 */
class AddressOperationClickListener implements View.OnClickListener {
    final BuyerOrderInfoDetailActivity activity;

    AddressOperationClickListener(BuyerOrderInfoDetailActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        activity.addressOperationClick();
    }
}
