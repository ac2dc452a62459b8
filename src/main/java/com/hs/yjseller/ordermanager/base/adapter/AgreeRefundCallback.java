/*
 * Handles the reply to agreeing to a refund. On success for its own order it clears the requesting
 * flag, sets refund status "1", hides the progress bar, refreshes the adapter and shows a toast.
 * On failure it shows the server's error and clears the flag and the bar, leaving the status
 * unchanged.
 */
package com.hs.yjseller.ordermanager.base.adapter;

import android.view.View;
import android.widget.ProgressBar;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.entities.OrderInfo;
import com.hs.yjseller.httpclient.GsonHttpResponseHandler;
import com.hs.yjseller.utils.ToastUtil;

/**
 * Agreeing to a return sets the order's refund status to "1".
 */
class AgreeRefundCallback extends GsonHttpResponseHandler<String> {
    final SellerOrderAdapter adapter;
    final OrderInfo orderInfo;
    final ProgressBar progressBar;

    AgreeRefundCallback(SellerOrderAdapter adapter, Object tag, Class<String> clazz, OrderInfo orderInfo, ProgressBar progressBar) {
        super(tag, clazz);
        this.adapter = adapter;
        this.orderInfo = orderInfo;
        this.progressBar = progressBar;
    }

    @Override
    public void onSuccess(Object tag, String response) {
        // A reply updates the order only when its tag is this same order object, compared by
        // identity.
        if (tag == orderInfo) {
            orderInfo.setRequesting(false);
            orderInfo.getRefund_info().setRefund_status("1");
            progressBar.setVisibility(View.INVISIBLE);
            adapter.notifyDataSetChanged();
            ToastUtil.showCenterForBusiness(adapter.context, "同意成功");
        }
    }

    @Override
    public void onFailure(Object tag, String errorCode, String errorMsg) {
        ToastUtil.showCenterForServer(adapter.context, new MSG(false, false, false, errorMsg, errorCode));
        orderInfo.setRequesting(false);
        progressBar.setVisibility(View.INVISIBLE);
    }
}
