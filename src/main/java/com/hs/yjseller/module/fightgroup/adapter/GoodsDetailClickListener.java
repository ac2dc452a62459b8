/*
 * Click handler that passes the GBGood at the position the adapter last set to the adapter's
 * goToGoodsDetail.
 */
package com.hs.yjseller.module.fightgroup.adapter;

import android.view.View;

import com.hs.yjseller.entities.GBGood;

class GoodsDetailClickListener implements View.OnClickListener {
	final GBGoodsListAdapter adapter;
	private int position = -1;

	GoodsDetailClickListener(GBGoodsListAdapter adapter) {
		super();
		this.adapter = adapter;
	}

	public void setPosition(int position) {
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		// The default of -1 means no row has been bound yet, so the click is ignored.
		if (position > -1) {
			GBGood good = (GBGood) adapter.list.get(position);
			adapter.goToGoodsDetail(good);
		}
	}

}
