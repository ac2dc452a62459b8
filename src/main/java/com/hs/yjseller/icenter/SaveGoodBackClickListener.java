/*
 * Finishes the SaveGoodActivity it holds on any click of the attached view.
 */
package com.hs.yjseller.icenter;

import android.view.View;

class SaveGoodBackClickListener implements View.OnClickListener {
	final SaveGoodActivity activity;

	SaveGoodBackClickListener(SaveGoodActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
