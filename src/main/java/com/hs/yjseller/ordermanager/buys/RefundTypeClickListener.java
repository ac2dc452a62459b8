/*
 * Forwards a click on the refund type row to the activity's selectRefundTypeClick(), holding no
 * state of its own.
 */
package com.hs.yjseller.ordermanager.buys;

import android.view.View;

class RefundTypeClickListener implements View.OnClickListener {
	private final RequestRefundActivity activity;

	RefundTypeClickListener(RequestRefundActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.selectRefundTypeClick();
	}
}
