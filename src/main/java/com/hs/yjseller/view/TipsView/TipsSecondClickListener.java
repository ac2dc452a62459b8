/*
 * Click listener created with a ShowTipsView, which it keeps in a final field for its handler.
 */
package com.hs.yjseller.view.TipsView;

import android.view.View;

class TipsSecondClickListener implements View.OnClickListener {
	final ShowTipsView tipsView;

	TipsSecondClickListener(ShowTipsView secondshowtipsview) {
		tipsView = secondshowtipsview;
	}

	@Override
	public void onClick(View view) {
	}
}
