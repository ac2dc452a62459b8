package com.hs.yjseller.home;

import android.view.ViewTreeObserver;

/** After the first layout, records where the banner and the wanghan figure sit on screen. */
class BannerPositionLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
	final HomeFragment fragment;

	BannerPositionLayoutListener(HomeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onGlobalLayout() {
		fragment.mBannerLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
		fragment.viewPosition = new int[2];
		fragment.peopleViewPos = new int[2];
		fragment.mBannerLayout.getLocationOnScreen(fragment.viewPosition);
		fragment.iv_wanghan.getLocationOnScreen(fragment.peopleViewPos);
	}
}
