/*
 * Handles the reply to the warehouse-removal delete that WareHoseClickListener sends for a stored
 * product. On success the product loses its wk_itemid and buy_url, and both storage_status and
 * approve_status become "0". Its request flag clears, and the indicator, the warehouse button and
 * the shelves button are redrawn, because a shelves click now takes the store-and-shelve branch.
 * The warehouse goods count then drops and a notification is posted. On failure the flag,
 * indicator and warehouse button are reset and the message is toasted.
 */
package com.hs.yjseller.adapters;

import com.hs.yjseller.entities.MarketProduct;
import com.hs.yjseller.httpclient.GsonHttpResponseHandler;
import com.hs.yjseller.utils.GoodsTipUtil;
import com.hs.yjseller.utils.NotificationUtil;
import com.hs.yjseller.utils.ToastUtil;

class WareHoseCancelResponseHandler extends GsonHttpResponseHandler<MarketProduct>{
	final WareHoseClickListener wareHoseListener;

	WareHoseCancelResponseHandler(WareHoseClickListener wareHoseListener, Object holder,
			Class<MarketProduct> dataTypeClass) {
		super(holder, dataTypeClass);
		this.wareHoseListener = wareHoseListener;
	}
	@Override
	public void onSuccess(Object holder, MarketProduct data) {
		if(wareHoseListener.product == holder){
			// With wk_itemid cleared and storage_status "0", the next warehouse click adds the
			// product again instead of deleting it.
			wareHoseListener.product.setWk_itemid(null);
			wareHoseListener.product.setBuy_url(null);
			wareHoseListener.product.setStorage_status("0");
			wareHoseListener.product.setApprove_status("0");

			wareHoseListener.product.setWareHoseRequesting(false);
			wareHoseListener.adapter.switchWareHoseRequestState(wareHoseListener.product, wareHoseListener.viewHolder);
			// Each switch method takes its own button's listener first, so the two listeners
			// appear in opposite orders in these calls.
			wareHoseListener.adapter.switchWareHoseState(wareHoseListener.product, wareHoseListener.viewHolder, wareHoseListener, wareHoseListener.shelvesListener);
			wareHoseListener.adapter.switchShelvesState(wareHoseListener.product, wareHoseListener.viewHolder, wareHoseListener.shelvesListener, wareHoseListener);
			GoodsTipUtil.wareHoseSubGoodsCount();
			NotificationUtil.notifyTipAutoCancel(wareHoseListener.adapter.context, "取消入库成功",true);
		}
	}
	@Override
	public void onFailure(Object holder, String msg) {
		if(wareHoseListener.product == holder){
			wareHoseListener.product.setWareHoseRequesting(false);
			wareHoseListener.adapter.switchWareHoseRequestState(wareHoseListener.product, wareHoseListener.viewHolder);
			wareHoseListener.adapter.switchWareHoseState(wareHoseListener.product, wareHoseListener.viewHolder, wareHoseListener, wareHoseListener.shelvesListener);
			ToastUtil.show(wareHoseListener.adapter.context, msg);
		}
	}
}
