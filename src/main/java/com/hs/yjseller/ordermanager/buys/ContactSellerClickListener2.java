/*
 * Click handler that ignores the clicked view and hands every tap to contactSellerClick on the
 * refund detail activity it holds.
 */
package com.hs.yjseller.ordermanager.buys;

import android.view.View;

/**
 * Opens the consult with the seller.
 */
class ContactSellerClickListener2 implements View.OnClickListener {
    final BuyerRefundInfoDetailActivity activity;

    ContactSellerClickListener2(BuyerRefundInfoDetailActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        activity.contactSellerClick();
    }
}
