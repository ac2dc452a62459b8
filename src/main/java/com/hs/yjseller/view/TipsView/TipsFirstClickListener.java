/*
 * Click listener created with a ShowTipsView, which it keeps in a final field for its handler.
 */
package com.hs.yjseller.view.TipsView;

import android.view.View;

class TipsFirstClickListener implements View.OnClickListener {
	
	final ShowTipsView tipsView;

	TipsFirstClickListener(ShowTipsView firstshowtipsview) {
		tipsView = firstshowtipsview;
	}

	@Override
	public void onClick(View view) {
	}
}
