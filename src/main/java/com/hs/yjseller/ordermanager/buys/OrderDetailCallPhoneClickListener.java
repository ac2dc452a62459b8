/*
 * Forwards a click on the order detail call button to the activity's callPhoneClick(), holding no
 * state of its own.
 */
package com.hs.yjseller.ordermanager.buys;

import android.view.View;

class OrderDetailCallPhoneClickListener implements View.OnClickListener {
	private final BuyerOrderInfoDetailActivity activity;

	OrderDetailCallPhoneClickListener(BuyerOrderInfoDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.callPhoneClick();
	}
}
