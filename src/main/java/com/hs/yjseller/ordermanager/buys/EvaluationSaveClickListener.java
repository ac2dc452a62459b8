/*
 * Forwards a click on the evaluation save button to the activity's saveClick(), holding no state
 * of its own.
 */
package com.hs.yjseller.ordermanager.buys;

import android.view.View;

class EvaluationSaveClickListener implements View.OnClickListener {
	private final BuyerEvaluationActivity activity;

	EvaluationSaveClickListener(BuyerEvaluationActivity activity) {
		this.activity = activity;
	}

   @Override
  public void onClick(View v) {
		activity.saveClick();
	}
}
