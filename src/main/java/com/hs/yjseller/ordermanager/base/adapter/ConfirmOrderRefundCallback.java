/*
 * Handles the reply when a seller agrees to an order's pending refunds before shipping. On success
 * it clears the order's requesting flag, marks as agreed each detail line whose refund awaits
 * confirmation, hides the spinner, redraws and toasts. If the row still holds goods to ship, it
 * then chains into withoutLogistics or delivery. On failure it only shows the error and resets the
 * flag and the spinner.
 */
package com.hs.yjseller.ordermanager.base.adapter;

import android.view.View;
import android.widget.ProgressBar;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.entities.OrderDetail;
import com.hs.yjseller.entities.OrderInfo;
import com.hs.yjseller.httpclient.GsonHttpResponseHandler;
import com.hs.yjseller.utils.ToastUtil;

/**
 * Agreeing to the order's refunds before shipping: refunds awaiting confirmation become agreed, then the remaining goods ship (without logistics when isLogistics is set, as withoutLogisticsJudge passes it).
 */
class ConfirmOrderRefundCallback extends GsonHttpResponseHandler<String> {
    final SellerOrderAdapter adapter;
    final OrderInfo orderInfo;
    /**
     * Spinner shown while the request runs; it is hidden on both outcomes.
     */
    final ProgressBar progressBar;
    /**
     * Row index used to check for remaining goods and to start shipping.
     */
    final int position;
    final boolean isLogistics;

    ConfirmOrderRefundCallback(SellerOrderAdapter adapter, Object tag, Class<String> clazz, OrderInfo orderInfo, ProgressBar progressBar, int position, boolean isLogistics) {
        super(tag, clazz);
        this.adapter = adapter;
        this.orderInfo = orderInfo;
        this.progressBar = progressBar;
        this.position = position;
        this.isLogistics = isLogistics;
    }


    @Override
    public void onSuccess(Object tag, String response) {
        // Clearing the flag lets the row take new actions once any reply has arrived.
        orderInfo.setRequesting(false);
        if (orderInfo.getOrder_details() != null) {
            for (OrderDetail orderDetail : orderInfo.getOrder_details()) {
                // Lines with no refund info, or in any other refund state, are left alone.
                if (orderDetail.getRefund_info() != null && orderDetail.getRefund_info().isBeConfirmed()) {
                    orderDetail.getRefund_info().setAgreedBeRefund();
                }
            }
        }
        progressBar.setVisibility(View.INVISIBLE);
        adapter.notifyDataSetChanged();
        ToastUtil.showCenterForBusiness(adapter.context, "同意退款成功");
        // Shipping starts only when isContainNormalGoods is true for the row; otherwise the flow
        // ends after the toast.
        if (adapter.isContainNormalGoods(position)) {
            if (isLogistics) {
                adapter.withoutLogistics(progressBar, position);
            } else {
                adapter.delivery(position);
            }
        }
    }

    @Override
    public void onFailure(Object tag, String errorCode, String errorMsg) {
        ToastUtil.showCenterForServer(adapter.context, new MSG(false, false, false, errorMsg, errorCode));
        orderInfo.setRequesting(false);
        progressBar.setVisibility(View.INVISIBLE);
    }
}
