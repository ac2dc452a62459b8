/*
 * Handles the reply to the put-on-shelf request sent by ShelvesClickListener. On success the
 * product takes the buy_url from the reply and approve_status "1", its request flag clears and the
 * row's indicator and shelves button are redrawn. The shelves goods count then rises and a toast
 * is shown. On failure the flag and indicator are reset and the server message is toasted, leaving
 * the status unchanged.
 */
package com.hs.yjseller.adapters;

import com.hs.yjseller.entities.MarketProduct;
import com.hs.yjseller.httpclient.GsonHttpResponseHandler;
import com.hs.yjseller.utils.GoodsTipUtil;
import com.hs.yjseller.utils.ToastUtil;

class UpShelvesResponseHandler extends GsonHttpResponseHandler<MarketProduct>{
	final ShelvesClickListener shelvesListener;

	UpShelvesResponseHandler(ShelvesClickListener shelvesListener, Object holder,
			Class<MarketProduct> dataTypeClass) {
		super(holder, dataTypeClass);
		this.shelvesListener = shelvesListener;
	}
	@Override
	public void onSuccess(Object holder, MarketProduct data) {
		// ignore responses for a product no longer bound to the listener
		if(shelvesListener.product == holder){
			// The reply data must be non-null, because its buy_url becomes the product's own.
			shelvesListener.product.setBuy_url(data.getBuy_url());
			shelvesListener.product.setApprove_status("1");
			shelvesListener.product.setShelvesRequesting(false);
			// The flag is cleared before redrawing, so the indicator shows the idle state.
			shelvesListener.adapter.switchShelvesRequestState(shelvesListener.product, shelvesListener.viewHolder);
			shelvesListener.adapter.switchShelvesState(shelvesListener.product, shelvesListener.viewHolder, shelvesListener, shelvesListener.wareHoseListener);
			GoodsTipUtil.shelvesAddGoodsCount();
			ToastUtil.show(shelvesListener.adapter.context, "上架成功");
		}
	}
	@Override
	public void onFailure(Object holder, String msg) {
		if(shelvesListener.product == holder){
			shelvesListener.product.setShelvesRequesting(false);
			shelvesListener.adapter.switchShelvesRequestState(shelvesListener.product, shelvesListener.viewHolder);
			ToastUtil.show(shelvesListener.adapter.context, msg);
		}
	}
}
