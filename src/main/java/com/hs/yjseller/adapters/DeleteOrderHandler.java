/*
 * Handles the reply to a delete-order request, acting only when the reply's tag is that exact
 * order object. On success it clears the requesting flag, marks the order deleted, hides the
 * progress bar, updates the list and toasts. On failure it resets the flag and the progress bar
 * and shows the server error.
 */
package com.hs.yjseller.adapters;

import android.view.View;
import android.widget.ProgressBar;

import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.entities.OrderInfo;
import com.hs.yjseller.httpclient.GsonHttpResponseHandler;
import com.hs.yjseller.utils.ToastUtil;

class DeleteOrderHandler extends GsonHttpResponseHandler<String> {

    private final OrderAdapter adapter;
    private final OrderInfo orderInfo;
    /**
     * 删除订单按钮进度条
     **/
    private final ProgressBar progressBar;

    DeleteOrderHandler(OrderAdapter adapter, Object tag, Class<String> clazz, OrderInfo info, ProgressBar progressBar) {
        super(tag, clazz);
        this.adapter = adapter;

        this.orderInfo = info;
        this.progressBar = progressBar;
    }

    @Override
    public void onSuccess(Object tag, String response) {
        if (tag == this.orderInfo) {
            this.orderInfo.setRequesting(false);
            this.orderInfo.setIsDelete(true);
            progressBar.setVisibility(View.INVISIBLE);
            // An order flagged as an activity call stays in the adapter's list, and only its
            // delete flag changes.
            if (!orderInfo.isActivityCall()) {
                adapter.dataList.remove(orderInfo);
            }
            adapter.notifyDataSetChanged();
            ToastUtil.showCenterForBusiness(adapter.context, "订单删除成功");
        }
    }

    @Override
    public void onFailure(Object tag, String errorCode, String errorMsg) {
        if (tag == this.orderInfo) {
            this.orderInfo.setRequesting(false);
            progressBar.setVisibility(View.INVISIBLE);
            ToastUtil.showCenterForServer(adapter.context, new MSG(false, false, false, errorMsg, errorCode));
        }
    }
}
