package com.hs.yjseller.view;

import android.view.View;

/**
 * Toggles the checked state of the tag at its index.
 */
class TagClickListener implements View.OnClickListener {
	final ArrowChangeListLayout layout;
	final int index;

	TagClickListener(ArrowChangeListLayout layout, int index) {
		this.layout = layout;
		this.index = index;
	}

	@Override
	public void onClick(View v) {
		layout.tagTextViews[index].setChecked(!layout.tagTextViews[index].isChecked());
	}
}
