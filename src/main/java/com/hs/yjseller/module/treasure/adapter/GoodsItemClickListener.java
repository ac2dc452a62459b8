package com.hs.yjseller.module.treasure.adapter;

import android.view.View;

import com.hs.yjseller.entities.MarketProduct;
import com.hs.yjseller.webview.Controller.WebViewNativeMethodController;

/** A tap on a goods tile opens the segue of the goods in the tile's tag. */
class GoodsItemClickListener implements View.OnClickListener {
	final IndSearchResultAdapter adapter;

	GoodsItemClickListener(IndSearchResultAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		MarketProduct product = (MarketProduct) v.getTag();
		if (product != null && product.getSegue() != null) {
			new WebViewNativeMethodController(adapter.context, null).segueAppSpecifiedPages(product.getSegue());
		}
	}
}
