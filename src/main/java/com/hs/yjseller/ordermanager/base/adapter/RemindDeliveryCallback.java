/*
 * Handles the reply to a buyer's remind-to-ship request with a toast only. It shows the fixed
 * success message, or the server's error code and message on failure; no order or list state
 * changes.
 */
package com.hs.yjseller.ordermanager.base.adapter;

import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.httpclient.GsonHttpResponseHandler;
import com.hs.yjseller.utils.ToastUtil;

/**
 * Tells the buyer the seller was reminded to ship.
 */
class RemindDeliveryCallback extends GsonHttpResponseHandler<String> {
    final BuyerOrderAdapter adapter;

    RemindDeliveryCallback(BuyerOrderAdapter adapter, Object tag, Class<String> clazz) {
        super(tag, clazz);
        this.adapter = adapter;
    }

    @Override
    public void onSuccess(Object tag, String response) {
        ToastUtil.showCenterForBusiness(adapter.context, "已提醒卖家发货");
    }

    @Override
    public void onFailure(Object tag, String errorCode, String errorMsg) {
        ToastUtil.showCenterForServer(adapter.context, new MSG(false, false, false, errorMsg, errorCode));
    }
}
