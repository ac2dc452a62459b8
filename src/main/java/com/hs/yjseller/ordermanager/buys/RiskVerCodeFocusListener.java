/*
 * Once the verification-code input is laid out, gives it focus and shows the soft keyboard 500 ms
 * later through ShowSoftInputRunnable. It removes itself first, so this happens only once.
 */
package com.hs.yjseller.ordermanager.buys;

import android.view.ViewTreeObserver;

class RiskVerCodeFocusListener implements ViewTreeObserver.OnGlobalLayoutListener {
	final RiskVerCodeActivity activity;

	RiskVerCodeFocusListener(RiskVerCodeActivity activity) {
		this.activity = activity;
	}

	@Override
  public void onGlobalLayout() {
		activity.verCodeEditTxt.getViewTreeObserver().removeGlobalOnLayoutListener(this);
		activity.verCodeEditTxt.requestFocus();
		activity.verCodeEditTxt.postDelayed(new ShowSoftInputRunnable(this), 500);
	}
}
