/*
 * Finishes the HelpFeedbackActivity it holds on any click of the view it is attached to.
 */
package com.hs.yjseller.icenter;

import android.view.View;

class HelpFeedbackBackListener implements View.OnClickListener {
	final HelpFeedbackActivity activity;

	HelpFeedbackBackListener(HelpFeedbackActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
