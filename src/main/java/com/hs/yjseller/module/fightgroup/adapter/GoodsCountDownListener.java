/*
 * Countdown callback for one row of GBGoodsListAdapter. The adapter sets the row position, and
 * when the countdown finishes the GBGood at that position gets sale status 200 and the adapter
 * redraws the list.
 */
package com.hs.yjseller.module.fightgroup.adapter;

import com.hs.yjseller.entities.GBGood;
import com.hs.yjseller.view.HmsCountDownView.ICountListener;

class GoodsCountDownListener implements ICountListener {

	final GBGoodsListAdapter adapter;
	private int position = -1;

	GoodsCountDownListener(GBGoodsListAdapter adapter) {
		super();
		this.adapter = adapter;
	}

	public void setPosition(int position) {
		this.position = position;
	}

	@Override
	public void onFinish() {
		// The bounds check skips the update while the position is still the unset default of -1,
		// or when it is no longer inside the adapter's list.
		if (position >= 0 && adapter.list != null && adapter.list.size() > 0 && position < adapter.list.size()) {
			GBGood good = (GBGood) adapter.list.get(position);
			good.setSaleStatus(200);
			adapter.notifyDataSetChanged();
		}
	}

}
