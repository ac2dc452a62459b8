package com.hs.yjseller.ordermanager.base.adapter;

import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.entities.OrderInfo;
import com.hs.yjseller.httpclient.GsonHttpResponseHandler;
import com.hs.yjseller.utils.ToastUtil;

/**
 * After the refund without returning goods is requested its row reads returned and waiting for the refund (status 2),
 * with no delivery (delivery status 2, as the server sets it), so it offers no 查看物流.
 */
class RefundWithoutDeliveryResponseCallback extends GsonHttpResponseHandler<String> {
    final BuyerRefundOrderAdapter adapter;
    final OrderInfo order;

    RefundWithoutDeliveryResponseCallback(BuyerRefundOrderAdapter adapter, Object tag, Class<String> clazz, OrderInfo order) {
        super(tag, clazz);
        this.adapter = adapter;
        this.order = order;
    }

    @Override
    public void onSuccess(Object tag, String response) {
        order.getRefund_info().setBePendingRefund();
        order.getRefund_info().setDelivery_status("2");
        adapter.notifyDataSetChanged();
        ToastUtil.showCenterForBusiness(adapter.context, "操作成功");
    }

    @Override
    public void onFailure(Object tag, String errorCode, String errorMsg) {
        ToastUtil.showCenterForServer(adapter.context, new MSG(false, false, false, errorMsg, errorCode));
    }
}
