/*
 * Forwards every click to ArrowChangeListLayout.changeArrow, passing the clicked view.
 */
package com.hs.yjseller.view;

import android.view.View;

class ArrowClickListener implements View.OnClickListener {
	final ArrowChangeListLayout layout;

	ArrowClickListener(ArrowChangeListLayout layout) {
		this.layout = layout;
	}

	@Override
	public void onClick(View v) {
		layout.changeArrow(v);
	}
}
