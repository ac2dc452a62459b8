/*
 * Receives the server reply to a confirm-refund request for one order. On success it clears the
 * requesting flag, puts the order's refund info into the agreed-refund state, hides the progress
 * bar, redraws the list and toasts. On failure it shows the server error and resets the flag and
 * the progress bar.
 */
package com.hs.yjseller.adapters;

import android.view.View;
import android.widget.ProgressBar;

import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.entities.OrderInfo;
import com.hs.yjseller.httpclient.GsonHttpResponseHandler;
import com.hs.yjseller.utils.ToastUtil;

class ConfirmRefundHandler extends GsonHttpResponseHandler<String> {

    private final OrderAdapter adapter;
    private final OrderInfo orderInfo;
    /**
     * 确认退款按钮进度条
     **/
    private final ProgressBar progressBar;

    ConfirmRefundHandler(OrderAdapter adapter, Object tag, Class<String> clazz, OrderInfo info, ProgressBar progressBar) {
        super(tag, clazz);
        this.adapter = adapter;

        this.orderInfo = info;
        this.progressBar = progressBar;
    }

    @Override
    public void onSuccess(Object tag, String response) {
        // A reply whose tag is not this exact order object is ignored, leaving the order and
        // progress bar untouched.
        if (tag == this.orderInfo) {
            this.orderInfo.setRequesting(false);
            this.orderInfo.getRefund_info().setAgreedBeRefund();
            progressBar.setVisibility(View.INVISIBLE);
            adapter.notifyDataSetChanged();
            ToastUtil.showCenterForBusiness(adapter.context, "确认退款成功");
        }
    }

    @Override
    public void onFailure(Object tag, String errorCode, String errorMsg) {
        ToastUtil.showCenterForServer(adapter.context, new MSG(false, false, false, errorMsg, errorCode));
        this.orderInfo.setRequesting(false);
        progressBar.setVisibility(View.INVISIBLE);
    }
}
