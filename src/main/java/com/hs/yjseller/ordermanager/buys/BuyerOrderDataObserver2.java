package com.hs.yjseller.ordermanager.buys;

import android.database.DataSetObserver;
import com.hs.yjseller.entities.OrderInfo;

/**
 * After a bottom button changed the order, a deleted order closes the page and any other change reloads the detail.
 */
class BuyerOrderDataObserver2 extends DataSetObserver {
    final BuyerOrderInfoDetailActivity activity;

    BuyerOrderDataObserver2(BuyerOrderInfoDetailActivity activity) {
        this.activity = activity;
    }

    public void onChanged() {
        OrderInfo item = activity.buyerOrderAdapter.getItem(0);
        if (item.getIsDelete() != null && item.getIsDelete()) {
            activity.back();
        } else {
            activity.requestOrderDetail();
        }
    }
}
