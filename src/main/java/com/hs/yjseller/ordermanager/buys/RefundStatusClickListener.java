/*
 * Hands the status row's click to showRefundProgressViewClick. The toggling logic lives in
 * BuyerRefundInfoDetailActivity, and this listener keeps no state.
 */
package com.hs.yjseller.ordermanager.buys;

import android.view.View;

/**
 * Expands or collapses the refund progress.
 */
class RefundStatusClickListener implements View.OnClickListener {
    final BuyerRefundInfoDetailActivity activity;

    RefundStatusClickListener(BuyerRefundInfoDetailActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        activity.showRefundProgressViewClick();
    }
}
