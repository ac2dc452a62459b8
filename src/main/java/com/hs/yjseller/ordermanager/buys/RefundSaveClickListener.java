/*
 * Forwards a click on the refund save button to the activity's saveClick(), holding no state of
 * its own.
 */
package com.hs.yjseller.ordermanager.buys;

import android.view.View;

class RefundSaveClickListener implements View.OnClickListener {
	private final RequestRefundActivity activity;

	RefundSaveClickListener(RequestRefundActivity activity) {
		this.activity = activity;
	}

	@Override
  public void onClick(View v) {
		activity.saveClick();
	}
}
