/*
 * Click handler for a goods row's warehouse button. A stored product (storage_status "1") is
 * deleted by its wk_itemid through WareHoseCancelResponseHandler. Any other product is sent to
 * wpStorage with "0" through WareHoseAddResponseHandler. setProduct, setViewHolder and
 * setShelvesListener must be called before a click, since the handlers read those fields to redraw
 * the row.
 */
package com.hs.yjseller.adapters;

import android.view.View;

import com.hs.yjseller.entities.MarketProduct;
import com.hs.yjseller.httpclient.FoundRestUsage;
import com.hs.yjseller.httpclient.GoodsRestUsage;

class WareHoseClickListener implements View.OnClickListener {

	MarketProduct product;
	ShelvesClickListener shelvesListener;
	GoodsViewHolder viewHolder;
	final GoodStuffListAdapter adapter;

	WareHoseClickListener(GoodStuffListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {

		// ignore clicks while a request for this product is pending
		if (product.isWareHoseRequesting() || product.isShelvesRequesting()) {
			return;
		}
		// Set before the request so clicks on either button are ignored until a reply handler
		// clears the flag.
		product.setWareHoseRequesting(true);
		adapter.switchWareHoseRequestState(product, viewHolder);
		if ("1".equals(product.getStorage_status())){
			// delete needs the wk_itemid that a successful storage reply assigned.
			GoodsRestUsage.delete(product.getWk_itemid(), adapter.context,new WareHoseCancelResponseHandler(this, product, MarketProduct.class));
		}else{
			FoundRestUsage.wpStorage(product.getId(), "0", product.getAid(), adapter.context,new WareHoseAddResponseHandler(this, product, MarketProduct.class));
		}

	}

	public void setProduct(MarketProduct product) {
		this.product = product;
	}

	public void setViewHolder(GoodsViewHolder viewHolder) {
		this.viewHolder = viewHolder;
	}

	public void setShelvesListener(ShelvesClickListener shelvesListener) {
		this.shelvesListener = shelvesListener;
	}
}
