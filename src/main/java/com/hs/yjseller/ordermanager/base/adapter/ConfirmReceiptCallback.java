/*
 * Handles the reply to a buyer's confirm-receipt request. Success marks the held order complete
 * through setOrderCompleteStatus, redraws the list and shows a toast. Failure shows the server's
 * error and leaves the order as it was.
 */
package com.hs.yjseller.ordermanager.base.adapter;

import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.entities.OrderInfo;
import com.hs.yjseller.httpclient.GsonHttpResponseHandler;
import com.hs.yjseller.utils.ToastUtil;

/**
 * After the receipt is confirmed the order is complete, and its row shows it so.
 */
class ConfirmReceiptCallback extends GsonHttpResponseHandler<String> {
    final BuyerOrderAdapter adapter;
    /**
     * Shared with the list, so the status change appears on the next redraw.
     */
    final OrderInfo orderInfo;

    ConfirmReceiptCallback(BuyerOrderAdapter adapter, Object tag, Class<String> clazz, OrderInfo orderInfo) {
        super(tag, clazz);
        this.adapter = adapter;
        this.orderInfo = orderInfo;
    }

    @Override
    public void onSuccess(Object tag, String response) {
        orderInfo.setOrderCompleteStatus();
        adapter.notifyDataSetChanged();
        ToastUtil.showCenterForBusiness(adapter.context, "确认收货成功");
    }

    @Override
    public void onFailure(Object tag, String errorCode, String errorMsg) {
        ToastUtil.showCenterForServer(adapter.context, new MSG(false, false, false, errorMsg, errorCode));
    }
}
