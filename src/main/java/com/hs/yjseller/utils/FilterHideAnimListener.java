/*
 * Keeps the filter window's isAniming flag true from the start to the end of its hide animation,
 * and hides the panel once that animation ends.
 */
package com.hs.yjseller.utils;

import android.view.View;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;

/** When the slide-out ends the panel is hidden; isAniming covers the run. */
class FilterHideAnimListener extends AnimatorListenerAdapter {
	final OrderMenuFilterPopWindow popWindow;
	final View mTopLayout;

	FilterHideAnimListener(OrderMenuFilterPopWindow popWindow, View mTopLayout) {
		this.popWindow = popWindow;
		this.mTopLayout = mTopLayout;
	}

	@Override
	public void onAnimationStart(Animator animation) {
		popWindow.isAniming = true;
	}

	@Override
	public void onAnimationEnd(Animator animation) {
		popWindow.isAniming = false;
		// INVISIBLE keeps the panel's layout space, and because it is set only at the end, the
		// slide-out is seen in full.
		mTopLayout.setVisibility(View.INVISIBLE);
	}
}
