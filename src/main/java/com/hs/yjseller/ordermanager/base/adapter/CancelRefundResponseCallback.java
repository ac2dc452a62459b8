/*
 * Handles the reply to a buyer's cancel-refund request. On success it writes refund status "6"
 * into the held order's refund info, redraws the list and shows a toast. On failure it only shows
 * the server error.
 */
package com.hs.yjseller.ordermanager.base.adapter;

import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.entities.OrderInfo;
import com.hs.yjseller.httpclient.GsonHttpResponseHandler;
import com.hs.yjseller.utils.ToastUtil;

/**
 * After the refund is cancelled its row reads cancelled (refund status 6) and the observers reload the detail.
 */
class CancelRefundResponseCallback extends GsonHttpResponseHandler<String> {
    final BuyerRefundOrderAdapter adapter;
    /**
     * The row's own order object, so changing its refund info is what the redraw shows.
     */
    final OrderInfo order;

    CancelRefundResponseCallback(BuyerRefundOrderAdapter adapter, Object tag, Class<String> clazz, OrderInfo order) {
        super(tag, clazz);
        this.adapter = adapter;
        this.order = order;
    }

    @Override
    public void onSuccess(Object tag, String response) {
        // Needs getRefund_info() to be non-null for this order.
        order.getRefund_info().setRefund_status("6");
        adapter.notifyDataSetChanged();
        ToastUtil.showCenterForBusiness(adapter.context, "已取消退款");
    }

    @Override
    public void onFailure(Object tag, String errorCode, String errorMsg) {
        ToastUtil.showCenterForServer(adapter.context, new MSG(false, false, false, errorMsg, errorCode));
    }
}
