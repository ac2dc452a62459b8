package com.hs.yjseller.ordermanager.base.adapter;

import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.entities.OrderInfo;
import com.hs.yjseller.httpclient.GsonHttpResponseHandler;
import com.hs.yjseller.utils.ToastUtil;

/**
 * After the refund without returning goods is requested the observers reload the list.
 */
class RefundWithoutDeliveryResponseCallback extends GsonHttpResponseHandler<String> {
    final BuyerRefundOrderAdapter adapter;

    RefundWithoutDeliveryResponseCallback(BuyerRefundOrderAdapter adapter, Object tag, Class<String> clazz, OrderInfo order) {
        super(tag, clazz);
        this.adapter = adapter;
    }

    @Override
    public void onSuccess(Object tag, String response) {
        adapter.notifyDataSetChanged();
        ToastUtil.showCenterForBusiness(adapter.context, "操作成功");
    }

    @Override
    public void onFailure(Object tag, String errorCode, String errorMsg) {
        ToastUtil.showCenterForServer(adapter.context, new MSG(false, false, false, errorMsg, errorCode));
    }
}
