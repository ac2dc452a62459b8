/*
 * Handles the reply to the store-and-shelve request that ShelvesClickListener sends for a product
 * that is not yet stored. On success the product gets its wk_itemid and buy_url from the reply,
 * with storage_status and approve_status both "1". Its shelves request flag clears, the indicator
 * is redrawn, and then both the warehouse and shelves buttons are redrawn. The shelves goods count
 * rises and a toast is shown. On failure only the flag and indicator are reset and the message is
 * toasted.
 */
package com.hs.yjseller.adapters;

import com.hs.yjseller.entities.MarketProduct;
import com.hs.yjseller.httpclient.GsonHttpResponseHandler;
import com.hs.yjseller.utils.GoodsTipUtil;
import com.hs.yjseller.utils.ToastUtil;

class WareHoseResponseHandler extends GsonHttpResponseHandler<MarketProduct>{
	final ShelvesClickListener shelvesListener;

	WareHoseResponseHandler(ShelvesClickListener shelvesListener, Object holder,
			Class<MarketProduct> dataTypeClass) {
		super(holder, dataTypeClass);
		this.shelvesListener = shelvesListener;
	}
	
	@Override
	public void onSuccess(Object holder, MarketProduct data) {
		
		if(shelvesListener.product == holder){
			// The reply's goods_id becomes wk_itemid, which later upShelves, downShelves and
			// delete requests send.
			shelvesListener.product.setWk_itemid(data.getGoods_id());
			shelvesListener.product.setBuy_url(data.getBuy_url());
			shelvesListener.product.setStorage_status("1");
			shelvesListener.product.setApprove_status("1");
			// The request began from the shelves button, so the shelves flag is cleared here and
			// the warehouse flag is left alone.
			shelvesListener.product.setShelvesRequesting(false);
			shelvesListener.adapter.switchShelvesRequestState(shelvesListener.product, shelvesListener.viewHolder);
			shelvesListener.adapter.switchWareHoseState(shelvesListener.product, shelvesListener.viewHolder, shelvesListener.wareHoseListener, shelvesListener);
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
