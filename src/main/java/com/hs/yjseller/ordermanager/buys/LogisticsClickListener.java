/*
 * Click handler that ignores the clicked view and hands every tap to logisticsClick on the order
 * detail activity.
 */
package com.hs.yjseller.ordermanager.buys;

import android.view.View;

/**
 * Opens the order's logistics.
 */
class LogisticsClickListener implements View.OnClickListener {
    final BuyerOrderInfoDetailActivity activity;

    LogisticsClickListener(BuyerOrderInfoDetailActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        activity.logisticsClick();
    }
}
