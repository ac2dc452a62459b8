/*
 * Forwards every click to GoodsSkuListLayout.changeArrow, passing the clicked view.
 */
package com.hs.yjseller.view;

import android.view.View;

class ArrowClickListener2 implements View.OnClickListener {
	final GoodsSkuListLayout layout;

	ArrowClickListener2(GoodsSkuListLayout layout) {
		this.layout = layout;
	}

	@Override
	public void onClick(View v) {
		layout.changeArrow(v);
	}
}
