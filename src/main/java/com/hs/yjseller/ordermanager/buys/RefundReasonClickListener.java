/*
 * Forwards a click on the refund reason row to the activity's selectRefundReasonClick(), holding
 * no state of its own.
 */
package com.hs.yjseller.ordermanager.buys;

import android.view.View;

class RefundReasonClickListener implements View.OnClickListener {
	private final RequestRefundActivity activity;

	RefundReasonClickListener(RequestRefundActivity activity) {
		this.activity = activity;
	}

	 @Override
   public void onClick(View v) {
		activity.selectRefundReasonClick();
	}
}
