/*
 * Handles the reply to an agree-refund request and then, if the order still holds normal goods,
 * moves on to shipping it. On success it clears the requesting flag and turns each order line
 * whose refund awaits confirmation into an agreed refund. It then hides the progress bar, redraws
 * the list and toasts. Next, for the same position, it asks the adapter either to ship without
 * logistics or to start delivery. On failure it only reports the error and resets the flag and the
 * progress bar.
 */
package com.hs.yjseller.adapters;

import android.view.View;
import android.widget.ProgressBar;

import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.entities.OrderDetail;
import com.hs.yjseller.entities.OrderInfo;
import com.hs.yjseller.httpclient.GsonHttpResponseHandler;
import com.hs.yjseller.utils.ToastUtil;

import java.util.List;

//同意退款结果处理
class AgreeRefundResultHandler extends GsonHttpResponseHandler<String> {

    private final OrderAdapter adapter;
    private final OrderInfo orderInfo;
    /**
     * 同意退款按钮进度条
     **/
    private final ProgressBar progressBar;
    private final int position;
    /**
     * Set by the caller: true ships the order without logistics, false starts delivery once the
     * refund is agreed.
     */
    private final boolean withoutLogistics;

    AgreeRefundResultHandler(OrderAdapter adapter, Object tag, Class<String> clazz, OrderInfo info, ProgressBar progressBar,
                             int position, boolean withoutLogistics) {
        super(tag, clazz);
        this.adapter = adapter;

        this.orderInfo = info;
        this.progressBar = progressBar;
        this.position = position;
        this.withoutLogistics = withoutLogistics;
    }

    @Override
    public void onSuccess(Object tag, String response) {
        orderInfo.setRequesting(false);

        // Orders with no detail list skip the per-line update, and lines with no refund info are
        // left as they are.
        if (orderInfo.getOrder_details() != null) {
            int size = orderInfo.getOrder_details().size();
            List<OrderDetail> orderDetails = orderInfo.getOrder_details();
            for (int sub_index = 0; sub_index < size; sub_index++) {
                OrderDetail orderDetail = orderDetails.get(sub_index);
                if (orderDetail.getRefund_info() != null) {
                    if (orderDetail.getRefund_info().isBeConfirmed()) {
                        orderDetail.getRefund_info().setAgreedBeRefund();
                    }
                }
            }
        }

        progressBar.setVisibility(View.INVISIBLE);
        adapter.notifyDataSetChanged();
        ToastUtil.showCenterForBusiness(adapter.context, "同意退款成功");
        //发货 -- 本地发货
        if (adapter.isContainNormalGoods(position)) {
            if (withoutLogistics) {
                adapter.withoutLogistics(progressBar, position);
            } else {
                adapter.delivery(position);
            }
        }
    }

    @Override
    public void onFailure(Object tag, String errorCode, String errorMsg) {
        ToastUtil.showCenterForServer(adapter.context, new MSG(false, false, false, errorMsg, errorCode));
        this.orderInfo.setRequesting(false);
        progressBar.setVisibility(View.INVISIBLE);
    }
}
