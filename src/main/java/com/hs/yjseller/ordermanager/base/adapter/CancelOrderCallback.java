/*
 * Handles the server reply to a buyer's cancel-order request. On success it changes the held
 * OrderInfo in place, redraws the list and shows a toast. On failure it shows the server's error
 * code and message and leaves the order unchanged.
 */
package com.hs.yjseller.ordermanager.base.adapter;

import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.entities.OrderInfo;
import com.hs.yjseller.httpclient.GsonHttpResponseHandler;
import com.hs.yjseller.utils.ToastUtil;

/**
 * After the order is cancelled it is closed, and its row shows it so.
 */
class CancelOrderCallback extends GsonHttpResponseHandler<String> {
    /**
     * Adapter whose context shows the toasts and whose rows are redrawn.
     */
    final BuyerOrderAdapter adapter;
    final OrderInfo orderInfo;

    CancelOrderCallback(BuyerOrderAdapter adapter, Object tag, Class<String> clazz, OrderInfo orderInfo) {
        super(tag, clazz);
        this.adapter = adapter;
        this.orderInfo = orderInfo;
    }

    @Override
    public void onSuccess(Object tag, String response) {
        // The order is changed before notifyDataSetChanged so that the redraw reads the closed
        // status.
        orderInfo.setOrderClosedStatus();
        adapter.notifyDataSetChanged();
        ToastUtil.showCenterForBusiness(adapter.context, "订单已取消");
    }

    @Override
    public void onFailure(Object tag, String errorCode, String errorMsg) {
        ToastUtil.showCenterForServer(adapter.context, new MSG(false, false, false, errorMsg, errorCode));
    }
}
