/*
 * Handles the reply to a buyer's delete-refund request. Success removes the held order object from
 * the adapter's dataList, redraws and toasts. Failure only shows the server error and keeps the
 * row.
 */
package com.hs.yjseller.ordermanager.base.adapter;

import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.entities.OrderInfo;
import com.hs.yjseller.httpclient.GsonHttpResponseHandler;
import com.hs.yjseller.utils.ToastUtil;

/**
 * A deleted refund leaves the list.
 */
class DeleteRefundResponseCallback extends GsonHttpResponseHandler<String> {
    final BuyerRefundOrderAdapter adapter;
    /**
     * Removal goes by this object rather than by a position, so shifts in the list since the click
     * do not change which row leaves.
     */
    final OrderInfo order;

    DeleteRefundResponseCallback(BuyerRefundOrderAdapter adapter, Object tag, Class<String> clazz, OrderInfo order) {
        super(tag, clazz);
        this.adapter = adapter;
        this.order = order;
    }

    @Override
    public void onSuccess(Object tag, String response) {
        adapter.dataList.remove(order);
        adapter.notifyDataSetChanged();
        ToastUtil.showCenterForBusiness(adapter.context, "退款删除成功");
    }

    @Override
    public void onFailure(Object tag, String errorCode, String errorMsg) {
        ToastUtil.showCenterForServer(adapter.context, new MSG(false, false, false, errorMsg, errorCode));
    }
}
