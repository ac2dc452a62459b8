/*
 * Reacts to changes in the order adapter. If the first order is flagged deleted, the activity goes
 * back; otherwise the order status views and the UI are refreshed.
 */
package com.hs.yjseller.ordermanager;

import android.database.DataSetObserver;

import com.hs.yjseller.entities.OrderInfo;

class OrderAdapterDataObserver extends DataSetObserver {
    final OrdersActivistActivity activity;

    OrderAdapterDataObserver(OrdersActivistActivity activitypara) {
        super();
        activity = activitypara;
    }

    public void onChanged() {
        // Only item 0 is checked, so the adapter must hold at least one order when it notifies; a
        // null isDelete counts as not deleted.
        if (activity.adapter.getItem(0).getIsDelete() != null && activity.adapter.getItem(0).getIsDelete()) {
            activity.back();
        } else {
            activity.adapter.switchOrderStatus(activity.orderStatusTxtView, activity.titleProgressBar, null, activity.btnLinLay);
            activity.initUI();
        }
    }
}
