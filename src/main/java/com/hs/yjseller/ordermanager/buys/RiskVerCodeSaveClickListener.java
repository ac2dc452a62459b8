/*
 * Forwards a click on the verification submit button to the activity's saveClick(), holding no
 * state of its own.
 */
package com.hs.yjseller.ordermanager.buys;

import android.view.View;

class RiskVerCodeSaveClickListener implements View.OnClickListener {
	private final RiskVerCodeActivity activity;

	RiskVerCodeSaveClickListener(RiskVerCodeActivity activity) {
		this.activity = activity;
	}

	@Override
  public void onClick(View v) {
		activity.saveClick();
	}
}
