package com.hs.yjseller.ordermanager.buys;

import android.database.DataSetObserver;
import com.hs.yjseller.entities.OrderInfo;

/**
 * After a bottom button changed the refund, a deleted order closes the page and any other change reloads the detail.
 */
class BuyerRefundAdapterObserver extends DataSetObserver {
    final BuyerRefundInfoDetailActivity activity;

    BuyerRefundAdapterObserver(BuyerRefundInfoDetailActivity activity) {
        this.activity = activity;
    }

    public void onChanged() {
        OrderInfo item = activity.buyerRefundOrderAdapter.getItem(0);
        if (item.getIsDelete() != null && item.getIsDelete()) {
            activity.back();
        } else {
            activity.requestOrderRefundInfo(false);
        }
    }
}
