/*
 * Passes orderInfo's receiver name to D.showCopyDialog on a long press, so orderInfo must be set
 * by then.
 */
package com.hs.yjseller.ordermanager;

import android.view.View;

import com.hs.yjseller.utils.D;

class ReceiverNameLongClickListener implements View.OnLongClickListener {
    final OrdersActivistActivity activity;

    ReceiverNameLongClickListener(OrdersActivistActivity activitypara) {
        super();
        activity = activitypara;
    }

    public boolean onLongClick(View view) {
        D.showCopyDialog(activity, activity.orderInfo.getReceiver_name());
        // Returning false leaves the long press unconsumed, so a click may still follow.
        return false;
    }
}
