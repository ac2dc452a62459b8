/*
 * Opens goods detail for the list position stored as an Integer in the clicked view's tag.
 */
package com.hs.yjseller.adapters;

import android.view.View;

class GoodsLayoutClickListener implements View.OnClickListener{
	final FragmentShopCarAdapter adapter;
	GoodsLayoutClickListener(FragmentShopCarAdapter adapter){
		this.adapter = adapter;
	}
	@Override
	public void onClick(View v) {
		// A null tag fails on unboxing, and a tag that is not an Integer fails the cast.
		int position = (Integer)v.getTag();
		adapter.gotoGoodsDetail(position);
		
	}

}
