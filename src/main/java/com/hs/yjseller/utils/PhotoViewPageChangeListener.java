package com.hs.yjseller.utils;

import android.support.v4.view.ViewPager;

/** Moves the selected dot along with the page (there are no dots for a single photo). */
class PhotoViewPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
	final PhotoViewPagerPopWindow popWindow;

	PhotoViewPageChangeListener(PhotoViewPagerPopWindow popWindow) {
		this.popWindow = popWindow;
	}

	@Override
	public void onPageSelected(int position) {
		if (popWindow.indicators != null) {
			popWindow.setIndicatorBackground(position);
		}
	}
}
