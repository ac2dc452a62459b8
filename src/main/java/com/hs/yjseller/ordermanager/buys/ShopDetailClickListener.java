/*
 * Forwards the click to shopDetailClick on BuyerOrderInfoDetailActivity and keeps no state of its
 * own.
 */
package com.hs.yjseller.ordermanager.buys;

import android.view.View;

/**
 * Opens the seller's shop.
 */
class ShopDetailClickListener implements View.OnClickListener {
    final BuyerOrderInfoDetailActivity activity;

    ShopDetailClickListener(BuyerOrderInfoDetailActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        activity.shopDetailClick();
    }
}
