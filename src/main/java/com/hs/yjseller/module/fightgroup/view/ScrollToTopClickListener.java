/*
 * Scrolls the ScrollUpAndDownLayout back to its top when the clicked view is tapped.
 */
package com.hs.yjseller.module.fightgroup.view;

import android.view.View;

class ScrollToTopClickListener implements View.OnClickListener {
	final ScrollUpAndDownLayout layout;
	ScrollToTopClickListener(ScrollUpAndDownLayout layout) {
		this.layout = layout;
	}

	@Override
	public void onClick(View v) {
		this.layout.scrollToTop();
	}
}
