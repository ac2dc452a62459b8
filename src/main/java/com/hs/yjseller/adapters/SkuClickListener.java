/*
 * Passes the tapped row's position, taken from the view tag, and its item's sku to the adapter's
 * listener. Nothing happens when no listener is set.
 */
package com.hs.yjseller.adapters;

import android.view.View;

import com.hs.yjseller.entities.MarketProduct;

class SkuClickListener implements View.OnClickListener{
	final FragmentShopCarAdapter adapter;
	SkuClickListener(FragmentShopCarAdapter adapter){
		this.adapter = adapter;
	}
	@Override
	public void onClick(View v) {
		int arrayPosition=(Integer)v.getTag();
		MarketProduct cellItem = (MarketProduct)adapter.getItem(arrayPosition);
		if(adapter.listener!=null){
			adapter.listener.onSkuClick(arrayPosition,cellItem.getSku());
		}
		
	}

}
