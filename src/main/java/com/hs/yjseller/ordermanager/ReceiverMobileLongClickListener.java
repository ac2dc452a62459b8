/*
 * Passes orderInfo's receiver mobile to D.showCopyDialog on a long press, so orderInfo must be set
 * by then.
 */
package com.hs.yjseller.ordermanager;

import android.view.View;

import com.hs.yjseller.utils.D;

class ReceiverMobileLongClickListener implements View.OnLongClickListener {
    final OrdersActivistActivity activity;

    ReceiverMobileLongClickListener(OrdersActivistActivity activitypara) {
        super();
        activity = activitypara;
    }

    public boolean onLongClick(View view) {
        D.showCopyDialog(activity, activity.orderInfo.getReceiver_mobile());
        // Returning false leaves the long press unconsumed, so a click may still follow.
        return false;
    }
}
