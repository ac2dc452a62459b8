package com.hs.yjseller.ordermanager;

import android.database.DataSetObserver;
import com.hs.yjseller.entities.OrderInfo;

/**
 * After a bottom button changed the order: a deleted order closes the page, any other change is marked and shown.
 */
class AdapterDataObserver extends DataSetObserver {
    final OrderInfoDetailActivity activity;

    AdapterDataObserver(OrderInfoDetailActivity activity) {
        this.activity = activity;
    }

    public void onChanged() {
        OrderInfo item = activity.adapter.getItem(0);
        if (item.getIsDelete() != null && item.getIsDelete()) {
            activity.back();
        } else {
            activity.isStateChange = true;
            activity.orderInfo = item;
            activity.adapter.switchOrderStatus(activity.orderStatusTxtView, activity.titleProgressBar, activity.bottomBtnFrameLay, activity.btnLinLay);
            activity.initTxt();
        }
    }
}
