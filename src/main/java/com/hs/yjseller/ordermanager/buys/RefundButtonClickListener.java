/*
 * Each goods line's refund button gets its own instance, bound to that line's OrderDetail.
 */
package com.hs.yjseller.ordermanager.buys;

import android.view.View;
import com.hs.yjseller.entities.OrderDetail;
import com.hs.yjseller.httpclient.OrderRestUsage;

/**
 * Asks the server whether this goods line may be refunded; the reply opens the refund request.
 */
class RefundButtonClickListener implements View.OnClickListener {
    final BuyerOrderInfoDetailActivity activity;
    final OrderDetail orderDetail;

    RefundButtonClickListener(BuyerOrderInfoDetailActivity activity, OrderDetail orderDetail) {
        this.activity = activity;
        this.orderDetail = orderDetail;
    }

    public void onClick(View v) {
        // The line is stored on the activity before the request. The handler for
        // REFUND_INFO_CHECK_TASK_ID can then read which line was checked.
        activity.checkOrderDetail = orderDetail;
        activity.showProgressDialog();
        // Sends the goods id, shop id, order number and sku id.
        OrderRestUsage.checkRefundPermission(activity.REFUND_INFO_CHECK_TASK_ID, activity.getIdentification(), activity,
                orderDetail.getGoods_id(), activity.orderInfo.getShop_id(), activity.orderInfo.getOrder_no(), orderDetail.getSku_id());
    }
}
