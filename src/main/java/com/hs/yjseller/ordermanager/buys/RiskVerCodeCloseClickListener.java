/*
 * Forwards a click on the verification dialog's close button to the activity's closeClick(),
 * holding no state of its own.
 */
package com.hs.yjseller.ordermanager.buys;

import android.view.View;

class RiskVerCodeCloseClickListener implements View.OnClickListener {
	private final RiskVerCodeActivity activity;

	RiskVerCodeCloseClickListener(RiskVerCodeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.closeClick();
	}
}
