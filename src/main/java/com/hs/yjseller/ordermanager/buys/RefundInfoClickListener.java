/*
 * Each goods line that has a refund gets its own instance, holding that line's refund number.
 */
package com.hs.yjseller.ordermanager.buys;

import android.view.View;

/**
 * Opens the refund detail of a goods line.
 */
class RefundInfoClickListener implements View.OnClickListener {
    final BuyerOrderInfoDetailActivity activity;
    final String refundNo;

    RefundInfoClickListener(BuyerOrderInfoDetailActivity activity, String refundNo) {
        this.activity = activity;
        this.refundNo = refundNo;
    }

    public void onClick(View v) {
        // Started for a result under REFUND_INFO_DETAIL_REQUEST_CODE with order number, refund
        // number and shop id, so the result comes back to this activity.
        BuyerRefundInfoDetailActivity.startActivityForResult(activity, activity.REFUND_INFO_DETAIL_REQUEST_CODE,
                activity.orderInfo.getOrder_no(), refundNo, activity.orderInfo.getShop_id());
    }
}
