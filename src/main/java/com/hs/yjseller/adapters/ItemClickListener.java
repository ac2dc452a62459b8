/*
 * Like GoodsLayoutClickListener, this opens goods detail for the Integer position in the clicked
 * view's tag.
 */
package com.hs.yjseller.adapters;

import android.view.View;

class ItemClickListener implements View.OnClickListener{
	final FragmentShopCarAdapter adapter;
	
	ItemClickListener(FragmentShopCarAdapter adapter){
		this.adapter = adapter;
	}
	@Override
	public void onClick(View v) {
		int position = (Integer)v.getTag();
		adapter.gotoGoodsDetail(position);
		
	}

}
