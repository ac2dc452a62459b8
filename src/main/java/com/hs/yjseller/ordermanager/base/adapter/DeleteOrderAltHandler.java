/*
 * Applies the result of a delete request to one order. Success marks the order deleted, hides its
 * progress bar, removes it from the adapter's list when isActivityCall is false, refreshes the
 * list and shows a toast. Failure clears the requesting flag and shows the server message.
 */
package com.hs.yjseller.ordermanager.base.adapter;

import android.view.View;
import android.widget.ProgressBar;

import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.entities.OrderInfo;
import com.hs.yjseller.httpclient.GsonHttpResponseHandler;
import com.hs.yjseller.utils.ToastUtil;

class DeleteOrderAltHandler extends GsonHttpResponseHandler<String> {

	final OrderInfo info;
	final ProgressBar progressBar; 
	final SellerOrderAdapter adapter;

	DeleteOrderAltHandler(SellerOrderAdapter adapter, Object tag, Class<String> cls,
			OrderInfo info, ProgressBar progressBar) {
		super(tag, cls);
		this.adapter = adapter;
		this.info = info;
		this.progressBar = progressBar;
	}

	@Override
	public void onSuccess(Object tag, String result) {
		// Both callbacks ignore a response tagged with any object other than this order.
		if (tag == info) {
			info.setRequesting(false);
			info.setIsDelete(true);
			progressBar.setVisibility(View.INVISIBLE);
			if (!info.isActivityCall()) {
				adapter.dataList.remove(info);
			}
			adapter.notifyDataSetChanged();
			ToastUtil.showCenterForBusiness(adapter.context, "订单删除成功");
		}
	}
	
	@Override
	public void onFailure(Object tag, String code, String msg) {
		if (tag == info) {
			info.setRequesting(false);
			progressBar.setVisibility(View.INVISIBLE);
			ToastUtil.showCenterForServer(adapter.context, new MSG(false, false, false, msg, code));
		}
	}

}
