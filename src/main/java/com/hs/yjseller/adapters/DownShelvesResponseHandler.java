/*
 * Handles the reply to the take-off-shelf request that ShelvesClickListener sends for an on-shelf
 * product, passing that product as the holder. On success the product's approve_status becomes "0"
 * and its request flag clears. The row's request indicator and shelves button are then redrawn,
 * the shelves goods count is lowered and a toast is shown. On failure only the flag and indicator
 * are reset, and the server message is toasted.
 */
package com.hs.yjseller.adapters;

import com.hs.yjseller.httpclient.GsonHttpResponseHandler;
import com.hs.yjseller.utils.GoodsTipUtil;
import com.hs.yjseller.utils.ToastUtil;

import java.lang.reflect.Type;
import java.util.List;

class DownShelvesResponseHandler extends GsonHttpResponseHandler<List<String>>{
	final ShelvesClickListener shelvesListener;

	DownShelvesResponseHandler(ShelvesClickListener shelvesListener, Object holder,
			Type dataType) {
		super(holder, dataType);
		this.shelvesListener = shelvesListener;
	}

	@Override
	public void onSuccess(Object holder, List<String> data) {
		// The holder is the product bound when the request started. If setProduct has since bound
		// another product, the reply is ignored and nothing is redrawn.
		if(shelvesListener.product == holder){
			shelvesListener.product.setApprove_status("0");
			shelvesListener.product.setShelvesRequesting(false);
			shelvesListener.adapter.switchShelvesRequestState(shelvesListener.product, shelvesListener.viewHolder);
			shelvesListener.adapter.switchShelvesState(shelvesListener.product, shelvesListener.viewHolder, shelvesListener, shelvesListener.wareHoseListener);
			GoodsTipUtil.shelvesSubGoodsCount();
			ToastUtil.show(shelvesListener.adapter.context, "下架成功");
		}
	}

	@Override
	public void onFailure(Object holder, String msg) {
		// The flag is cleared so the next click is accepted again, while approve_status keeps its
		// prior value.
		if(shelvesListener.product == holder){
			shelvesListener.product.setShelvesRequesting(false);
			shelvesListener.adapter.switchShelvesRequestState(shelvesListener.product, shelvesListener.viewHolder);
			ToastUtil.show(shelvesListener.adapter.context, msg);
		}
	}

}
