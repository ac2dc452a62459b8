/*
 * Opens the extra-evaluation screen's image picker for the DragLinearView this listener was built
 * with, so each instance targets its own image strip rather than a shared one.
 */
package com.hs.yjseller.ordermanager.buys;

import android.view.View;

import com.hs.yjseller.view.DragLinearView;

class ExtraEvaluationAddImageClickListener implements View.OnClickListener {
	private final BuyerExtraEvaluationActivity activity;
	private final DragLinearView imageLayout;

	ExtraEvaluationAddImageClickListener(BuyerExtraEvaluationActivity activity, DragLinearView imageLayout) {
		this.activity = activity;
		this.imageLayout = imageLayout;
	}

	@Override
	public void onClick(View v) {
		activity.startSelectImageActivity(imageLayout);
	}
}
