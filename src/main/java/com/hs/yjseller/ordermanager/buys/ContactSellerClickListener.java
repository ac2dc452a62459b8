/*
 * Click handler that ignores the clicked view and hands every tap to contactSellerClick on the
 * order detail activity it holds.
 */
package com.hs.yjseller.ordermanager.buys;

import android.view.View;

/**
 * Opens the consult with the seller.
 */
class ContactSellerClickListener implements View.OnClickListener {
    final BuyerOrderInfoDetailActivity activity;

    ContactSellerClickListener(BuyerOrderInfoDetailActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        activity.contactSellerClick();
    }
}
