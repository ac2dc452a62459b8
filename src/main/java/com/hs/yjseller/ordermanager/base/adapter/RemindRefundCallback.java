/*
 * Handles the seller's remind-refund reply. Both outcomes clear the order's requesting flag;
 * success then shows a fixed toast and failure shows the server's error. The list is not redrawn.
 */
package com.hs.yjseller.ordermanager.base.adapter;

import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.entities.OrderInfo;
import com.hs.yjseller.httpclient.GsonHttpResponseHandler;
import com.hs.yjseller.utils.ToastUtil;

/**
 * Reminds the buyer to send the returned goods; the order may be reminded again once the reply arrives.
 */
class RemindRefundCallback extends GsonHttpResponseHandler<String> {
    final SellerOrderAdapter adapter;
    /**
     * The order whose requesting flag this reply clears.
     */
    final OrderInfo orderInfo;

    RemindRefundCallback(SellerOrderAdapter adapter, Object tag, Class<String> clazz, OrderInfo orderInfo) {
        super(tag, clazz);
        this.adapter = adapter;
        this.orderInfo = orderInfo;
    }


    @Override
    public void onSuccess(Object tag, String response) {
        // Clearing on both paths keeps the order from staying marked busy after any reply.
        orderInfo.setRequesting(false);
        ToastUtil.showCenterForBusiness(adapter.context, "提醒成功");
    }

    @Override
    public void onFailure(Object tag, String errorCode, String errorMsg) {
        orderInfo.setRequesting(false);
        ToastUtil.showCenterForServer(adapter.context, new MSG(false, false, false, errorMsg, errorCode));
    }
}
