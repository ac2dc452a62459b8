/*
 * Handles the reply to a buyer's delete-order request. On success it flags the order deleted,
 * drops it from the adapter's list unless isActivityCall() is true, redraws and toasts. On failure
 * it only shows the server error.
 */
package com.hs.yjseller.ordermanager.base.adapter;

import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.entities.OrderInfo;
import com.hs.yjseller.httpclient.GsonHttpResponseHandler;
import com.hs.yjseller.utils.ToastUtil;

/**
 * A deleted order is marked deleted and, unless shown in a detail page, removed from the list.
 */
class DeleteOrderCallback extends GsonHttpResponseHandler<String> {
    final BuyerOrderAdapter adapter;
    final OrderInfo orderInfo;

    DeleteOrderCallback(BuyerOrderAdapter adapter, Object tag, Class<String> clazz, OrderInfo orderInfo) {
        super(tag, clazz);
        this.adapter = adapter;
        this.orderInfo = orderInfo;
    }

    @Override
    public void onSuccess(Object tag, String response) {
        // The flag is set even when the object stays in the list, so anything holding the same
        // object sees it as deleted.
        orderInfo.setIsDelete(true);
        if (!orderInfo.isActivityCall()) {
            adapter.dataList.remove(orderInfo);
        }
        adapter.notifyDataSetChanged();
        ToastUtil.showCenterForBusiness(adapter.context, "订单删除成功");
    }

    @Override
    public void onFailure(Object tag, String errorCode, String errorMsg) {
        ToastUtil.showCenterForServer(adapter.context, new MSG(false, false, false, errorMsg, errorCode));
    }
}
