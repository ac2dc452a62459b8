/*
 * Click handler that ignores the clicked view and hands every tap to callPhoneClick on the refund
 * detail activity it holds.
 */
package com.hs.yjseller.ordermanager.buys;

import android.view.View;

/**
 * Offers the seller's phone number to call.
 */
class CallPhoneClickListener implements View.OnClickListener {
    final BuyerRefundInfoDetailActivity activity;

    CallPhoneClickListener(BuyerRefundInfoDetailActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        activity.callPhoneClick();
    }
}
