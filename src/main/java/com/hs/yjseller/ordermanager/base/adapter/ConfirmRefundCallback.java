/*
 * Handles the seller's confirm-refund reply for one order. On success, and only when the reply's
 * tag is this same OrderInfo object, it clears the requesting flag, marks the order-level refund
 * agreed, hides the spinner, redraws and toasts. On failure it always shows the error and resets
 * the flag and the spinner.
 */
package com.hs.yjseller.ordermanager.base.adapter;

import android.view.View;
import android.widget.ProgressBar;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.entities.OrderInfo;
import com.hs.yjseller.httpclient.GsonHttpResponseHandler;
import com.hs.yjseller.utils.ToastUtil;

/**
 * Confirming the refund marks the order's refund as agreed.
 */
class ConfirmRefundCallback extends GsonHttpResponseHandler<String> {
    final SellerOrderAdapter adapter;
    final OrderInfo orderInfo;
    final ProgressBar progressBar;

    ConfirmRefundCallback(SellerOrderAdapter adapter, Object tag, Class<String> clazz, OrderInfo orderInfo, ProgressBar progressBar) {
        super(tag, clazz);
        this.adapter = adapter;
        this.orderInfo = orderInfo;
        this.progressBar = progressBar;
    }


    @Override
    public void onSuccess(Object tag, String response) {
        // Identity comparison: with any other tag the success path does nothing, so the flag stays
        // set and the spinner stays visible.
        if (tag == orderInfo) {
            orderInfo.setRequesting(false);
            orderInfo.getRefund_info().setAgreedBeRefund();
            progressBar.setVisibility(View.INVISIBLE);
            adapter.notifyDataSetChanged();
            ToastUtil.showCenterForBusiness(adapter.context, "确认退款成功");
        }
    }

    @Override
    public void onFailure(Object tag, String errorCode, String errorMsg) {
        ToastUtil.showCenterForServer(adapter.context, new MSG(false, false, false, errorMsg, errorCode));
        // Unlike success, failure resets the state without checking the tag.
        orderInfo.setRequesting(false);
        progressBar.setVisibility(View.INVISIBLE);
    }
}
