/*
 * Applies a delete-order response to the order it was sent for. On success the order is flagged
 * deleted, its spinner hidden, the row dropped from the adapter's data unless isActivityCall is
 * true, and a toast shown. On failure only the requesting flag and spinner are reset and the
 * server message is toasted.
 */
package com.hs.yjseller.ordermanager.base.adapter;

import android.view.View;
import android.widget.ProgressBar;

import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.entities.OrderInfo;
import com.hs.yjseller.httpclient.GsonHttpResponseHandler;
import com.hs.yjseller.utils.ToastUtil;

class DeleteOrderHandler extends GsonHttpResponseHandler<String> {

	final OrderInfo info;
	final ProgressBar progressBar; 
	final SellerOrderAdapter adapter;
	
	DeleteOrderHandler(SellerOrderAdapter adapter, Object tag, Class<String> cls,
			OrderInfo info, ProgressBar progressBar) {
		super(tag, cls);
		this.adapter = adapter;
		this.info = info;
		this.progressBar = progressBar;
	}

	@Override
	public void onSuccess(Object tag, String result) {
		// The tag must be this exact order object, compared by reference.
		if (tag == info) {
			info.setRequesting(false);
			info.setIsDelete(true);
			progressBar.setVisibility(View.INVISIBLE);
			// When isActivityCall is true, the order stays in the list, flagged deleted.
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
