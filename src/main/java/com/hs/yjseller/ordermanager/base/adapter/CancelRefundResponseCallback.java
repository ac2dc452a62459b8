package com.hs.yjseller.ordermanager.base.adapter;

import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.entities.OrderInfo;
import com.hs.yjseller.httpclient.GsonHttpResponseHandler;
import com.hs.yjseller.utils.ToastUtil;

/**
 * After the refund is cancelled the observers reload the list.
 */
class CancelRefundResponseCallback extends GsonHttpResponseHandler<String> {
    final BuyerRefundOrderAdapter adapter;

    CancelRefundResponseCallback(BuyerRefundOrderAdapter adapter, Object tag, Class<String> clazz, OrderInfo order) {
        super(tag, clazz);
        this.adapter = adapter;
    }

    @Override
    public void onSuccess(Object tag, String response) {
        adapter.notifyDataSetChanged();
        ToastUtil.showCenterForBusiness(adapter.context, "已取消退款");
    }

    @Override
    public void onFailure(Object tag, String errorCode, String errorMsg) {
        ToastUtil.showCenterForServer(adapter.context, new MSG(false, false, false, errorMsg, errorCode));
    }
}
