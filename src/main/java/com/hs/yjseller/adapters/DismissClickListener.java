package com.hs.yjseller.adapters;

import android.app.Activity;
import android.view.View;

/** A tap on a page closes the picture screen. */
class DismissClickListener implements View.OnClickListener {
	final MultiPicPagerAdapter adapter;

	DismissClickListener(MultiPicPagerAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		((Activity) adapter.context).finish();
	}
}
