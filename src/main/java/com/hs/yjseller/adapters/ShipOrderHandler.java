/*
 * Handles the reply to a ship-order request for one order. On success, when the tag is that exact
 * order object, it updates the order from the reply, clears the requesting flag and hides the
 * progress bar. It then sets the delivery status to "3", calls the adapter's
 * switchOrderRefundRejectedIfBeConfirmed, redraws and toasts. On failure it shows the server error
 * and resets the flag and the progress bar.
 */
package com.hs.yjseller.adapters;

import android.view.View;
import android.widget.ProgressBar;

import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.entities.OrderInfo;
import com.hs.yjseller.httpclient.GsonHttpResponseHandler;
import com.hs.yjseller.utils.ToastUtil;

class ShipOrderHandler extends GsonHttpResponseHandler<OrderInfo> {

    private final OrderAdapter adapter;
    private final OrderInfo orderInfo;
    /**
     * 发货按钮进度条
     **/
    private final ProgressBar progressBar;

    ShipOrderHandler(OrderAdapter adapter, Object tag, Class<OrderInfo> clazz, OrderInfo orderInfo, ProgressBar progressBar) {
        super(tag, clazz);
        this.adapter = adapter;

        this.orderInfo = orderInfo;
        this.progressBar = progressBar;
    }

    @Override
    public void onSuccess(Object tag, OrderInfo info) {
        if (tag == this.orderInfo) {
            // A null reply body keeps the order's existing auto-finish time.
            if (null != info) {
                this.orderInfo.setOrder_auto_finish_time(info.getOrder_auto_finish_time());
            }
            this.orderInfo.setRequesting(false);
            progressBar.setVisibility(View.INVISIBLE);
            this.orderInfo.setOrder_delivery_status("3");
            adapter.switchOrderRefundRejectedIfBeConfirmed(this.orderInfo);
            adapter.notifyDataSetChanged();
            ToastUtil.showCenterForBusiness(adapter.context, "发货成功");
        }
    }

    @Override
    public void onFailure(Object tag, String errorCode, String errorMsg) {
        ToastUtil.showCenterForServer(adapter.context, new MSG(false, false, false, errorMsg, errorCode));
        this.orderInfo.setRequesting(false);
        progressBar.setVisibility(View.INVISIBLE);
    }
}
