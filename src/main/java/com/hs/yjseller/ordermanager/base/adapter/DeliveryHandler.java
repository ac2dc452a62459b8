/*
 * Applies the result of a delivery request to one order. On success it sets the delivery status to
 * "3", lets the adapter adjust a confirmed refund state and refreshes the list. On failure it
 * shows the server message and clears the requesting flag.
 */
package com.hs.yjseller.ordermanager.base.adapter;

import android.view.View;
import android.widget.ProgressBar;

import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.entities.OrderInfo;
import com.hs.yjseller.httpclient.GsonHttpResponseHandler;
import com.hs.yjseller.utils.ToastUtil;

class DeliveryHandler extends GsonHttpResponseHandler<OrderInfo> {

	final OrderInfo info;
	final ProgressBar progressBar; 
	final SellerOrderAdapter adapter;
	
	DeliveryHandler(SellerOrderAdapter adapter, Object tag, Class<OrderInfo> cls, OrderInfo info, ProgressBar progressBar) {
		super(tag, cls);
		this.adapter = adapter;
		this.info = info;
		this.progressBar = progressBar;
	}
	
	@Override
	public void onSuccess(Object tag, OrderInfo result) {
		// The success result is ignored when the response is tagged with another object.
		if (tag == info) {
			// A null result keeps the order's existing auto-finish time.
			if (result!=null) {
				info.setOrder_auto_finish_time(result.getOrder_auto_finish_time());
			}
			info.setRequesting(false);
			progressBar.setVisibility(View.INVISIBLE);
			info.setOrder_delivery_status("3");
			// Runs after the delivery status is changed, so the adapter sees the shipped state.
			adapter.switchOrderRefundRejectedIfBeConfirmed(info);
			adapter.notifyDataSetChanged();
			ToastUtil.showCenterForBusiness(adapter.context, "发货成功");
		}
	}
	
	@Override
	public void onFailure(Object tag, String code, String msg) {
		ToastUtil.showCenterForServer(adapter.context, new MSG(false, false, false, msg, code));
		info.setRequesting(false);
		progressBar.setVisibility(View.INVISIBLE);
	}

}
