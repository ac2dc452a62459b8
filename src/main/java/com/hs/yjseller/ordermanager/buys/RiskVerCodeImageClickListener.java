/*
 * Forwards a tap on the verification-code image to the activity's verCodeImgClick(), holding no
 * state of its own.
 */
package com.hs.yjseller.ordermanager.buys;

import android.view.View;

class RiskVerCodeImageClickListener implements View.OnClickListener {
	private final RiskVerCodeActivity activity;

	RiskVerCodeImageClickListener(RiskVerCodeActivity activity) {
		this.activity = activity;
	}

	@Override
 public void onClick(View v) {
		activity.verCodeImgClick();
	}
}
