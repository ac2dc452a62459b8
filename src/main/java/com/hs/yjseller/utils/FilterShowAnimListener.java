/*
 * Keeps the filter window's isAniming flag true from the start to the end of its show animation,
 * and makes the panel visible as that animation begins.
 */
package com.hs.yjseller.utils;

import android.view.View;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;

/** The panel becomes visible as its slide-in starts; isAniming covers the run. */
class FilterShowAnimListener extends AnimatorListenerAdapter {
	final OrderMenuFilterPopWindow popWindow;
	final View mTopLayout;

	FilterShowAnimListener(OrderMenuFilterPopWindow popWindow, View mTopLayout) {
		this.popWindow = popWindow;
		this.mTopLayout = mTopLayout;
	}

	@Override
	public void onAnimationStart(Animator animation) {
		popWindow.isAniming = true;
		// The panel is shown at the start rather than the end, so the slide-in can be seen as it
		// plays.
		mTopLayout.setVisibility(View.VISIBLE);
	}

	@Override
	public void onAnimationEnd(Animator animation) {
		popWindow.isAniming = false;
	}
}
