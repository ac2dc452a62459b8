package com.hs.yjseller.ordermanager;

import android.view.View;

/**
 * The arrow of an order-info row opens the order's logistics.
 */
class InfoIconClickListener implements View.OnClickListener {
    final OrderInfoDetailActivity activity;

    InfoIconClickListener(OrderInfoDetailActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        LogisticsInfoActivity.startActivity(activity, activity.orderInfo);
    }
}
