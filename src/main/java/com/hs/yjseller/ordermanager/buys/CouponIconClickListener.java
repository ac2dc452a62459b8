/*
 * On a tap, records the red packet dot for the detail activity's current order, then opens
 * OrderRedPacketDialog for that same order.
 */
package com.hs.yjseller.ordermanager.buys;

import android.view.View;
import com.hs.yjseller.home.popmanager.dialog.OrderRedPacketDialog;

/**
 * Reports the red packet tap and opens the order's red packet.
 */
class CouponIconClickListener implements View.OnClickListener {
    final BuyerOrderInfoDetailActivity activity;

    CouponIconClickListener(BuyerOrderInfoDetailActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        // The order is read at click time, so it is whichever orderInfo the activity holds at that
        // moment.
        activity.addRedPacketDot(activity.orderInfo);
        OrderRedPacketDialog.startActivity(activity, activity.orderInfo, "1", "1", null, "1");
    }
}
