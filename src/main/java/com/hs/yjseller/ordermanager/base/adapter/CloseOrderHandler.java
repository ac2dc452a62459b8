/*
 * Applies the result of a close-order request to one order. On success it sets the order status to
 * "2", marks the activity finished, hides the progress bar and may drop the row from the adapter's
 * list. On failure it shows the server message and clears the requesting flag.
 */
package com.hs.yjseller.ordermanager.base.adapter;

import android.view.View;
import android.widget.ProgressBar;

import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.entities.OrderInfo;
import com.hs.yjseller.httpclient.GsonHttpResponseHandler;
import com.hs.yjseller.utils.ToastUtil;

class CloseOrderHandler extends GsonHttpResponseHandler<String> {

	final OrderInfo info;
	final SellerOrderAdapter adapter;
	final ProgressBar progressBar;
	
	CloseOrderHandler(SellerOrderAdapter adapter, Object tag, Class<String> cls, OrderInfo info, ProgressBar progressBar) {
		super(tag, cls);
		this.adapter = adapter;
		this.info = info;
		this.progressBar = progressBar;
	}
	
	@Override
	public void onSuccess(Object tag, String result) {
		// The success result is applied only when the response is tagged with this same order
		// object.
		if (tag == info) {
			info.setRequesting(false);
			progressBar.setVisibility(View.INVISIBLE);
			info.setOrder_status("2");
			info.setActivityFinish(true);
			// The row is removed only when isActivityCall is false and the adapter's isLocalRemove
			// is set; otherwise it stays and is redrawn with its new status.
			if (!info.isActivityCall() && adapter.isLocalRemove) {
				adapter.dataList.remove(info);
			}
			adapter.notifyDataSetChanged();
			ToastUtil.showCenterForBusiness(adapter.context, "订单关闭成功");
		}
	}
	
	@Override
	public void onFailure(Object tag, String code, String msg) {
		ToastUtil.showCenterForServer(adapter.context, new MSG(false, false, false, msg, code));
		info.setRequesting(false);
		progressBar.setVisibility(View.INVISIBLE);
	}

}
