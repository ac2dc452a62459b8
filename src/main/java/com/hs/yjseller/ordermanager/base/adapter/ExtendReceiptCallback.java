/*
 * Handles the reply to a buyer's extend-receipt request with a toast only. Success shows a fixed
 * message and failure shows the server's error; no order state changes and the list is not
 * redrawn.
 */
package com.hs.yjseller.ordermanager.base.adapter;

import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.httpclient.GsonHttpResponseHandler;
import com.hs.yjseller.utils.ToastUtil;

/**
 * Tells the buyer the receipt time was extended.
 */
class ExtendReceiptCallback extends GsonHttpResponseHandler<String> {
    final BuyerOrderAdapter adapter;

    ExtendReceiptCallback(BuyerOrderAdapter adapter, Object tag, Class<String> clazz) {
        super(tag, clazz);
        this.adapter = adapter;
    }

    @Override
    public void onSuccess(Object tag, String response) {
        ToastUtil.showCenterForBusiness(adapter.context, "延长收货成功");
    }

    @Override
    public void onFailure(Object tag, String errorCode, String errorMsg) {
        ToastUtil.showCenterForServer(adapter.context, new MSG(false, false, false, errorMsg, errorCode));
    }
}
