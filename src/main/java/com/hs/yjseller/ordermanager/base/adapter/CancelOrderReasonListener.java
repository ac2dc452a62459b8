/*
 * Receives the reason chosen in a wheel picker and passes its text to the adapter's cancelOrder
 * for the bound order.
 */
package com.hs.yjseller.ordermanager.base.adapter;

import com.hs.yjseller.entities.OrderInfo;
import com.hs.yjseller.utils.SelectWheelViewDialog$OnSelectWheelListener;
import com.hs.yjseller.view.wheelview.adapter.WheelAdapter;

/**
 * Cancels the order with the picked reason.
 */
class CancelOrderReasonListener implements SelectWheelViewDialog$OnSelectWheelListener {
    final BuyerOrderAdapter adapter;
    final OrderInfo orderInfo;

    CancelOrderReasonListener(BuyerOrderAdapter adapter, OrderInfo orderInfo) {
        this.adapter = adapter;
        this.orderInfo = orderInfo;
    }

    /**
     * Only the picked string value is used, as the cancel reason; the wheel adapter and position
     * are ignored.
     */
    public void ok(WheelAdapter wheelAdapter, int position, String value) {
        adapter.cancelOrder(orderInfo, value);
    }
}
