/*
 * Click handler for a goods row's shelves button. It picks one of three requests from the
 * product's storage_status and approve_status: "1"/"0" puts the product on the shelf, "1"/"1"
 * takes it off, and any other pair stores it and shelves it in one call. Every request gets this
 * listener and the product as holder. Its reply handler clears shelvesRequesting and redraws the
 * row through the fields below, so setProduct, setViewHolder and setWareHoseListener must all be
 * called before a click.
 */
package com.hs.yjseller.adapters;

import android.view.View;

import com.hs.yjseller.entities.MarketProduct;
import com.hs.yjseller.httpclient.FoundRestUsage;
import com.hs.yjseller.httpclient.GoodsRestUsage;

class ShelvesClickListener implements View.OnClickListener{
	final GoodStuffListAdapter adapter;
	MarketProduct product;
	WareHoseClickListener wareHoseListener;
	GoodsViewHolder viewHolder;
	
	ShelvesClickListener(GoodStuffListAdapter adapter){
		this.adapter = adapter;
	}
	
	@Override
	public void onClick(View v) {
		// A pending request from either this button or the warehouse button blocks the click, so a
		// product has at most one request at a time.
		if(product.isWareHoseRequesting() || product.isShelvesRequesting()){
			return;
		}
		// The flag is set and the indicator switched before sending, so further clicks are ignored
		// until a handler clears it.
		product.setShelvesRequesting(true);
		adapter.switchShelvesRequestState(product, viewHolder);
		if("1".equals(product.getStorage_status()) && "0".equals(product.getApprove_status())){
			GoodsRestUsage.upShelves(product.getWk_itemid(), adapter.context, new UpShelvesResponseHandler(this, product, MarketProduct.class));
		}else if("1".equals(product.getStorage_status()) && "1".equals(product.getApprove_status())){
			// StringListTypeToken supplies the List<String> type this reply is parsed into.
			GoodsRestUsage.downShelves(product.getWk_itemid(), adapter.context, new DownShelvesResponseHandler(this, product, new StringListTypeToken(this).getType()));
		}else{
			// This branch covers storage_status other than "1", for example "0". The "1" argument
			// asks for storage plus shelving, which WareHoseResponseHandler records as stored and
			// on shelf.
			FoundRestUsage.wpStorage(product.getId(), "1", product.getAid(), adapter.context, new WareHoseResponseHandler(this, product, MarketProduct.class));
		}
		
	}
	public void setProduct(MarketProduct product) {
		this.product = product;
	}
	public void setViewHolder(GoodsViewHolder viewHolder) {
		this.viewHolder = viewHolder;
	}
	public void setWareHoseListener(WareHoseClickListener wareHoseListener) {
		this.wareHoseListener = wareHoseListener;
	}
	
}
