/*
 * Listens to the top bar's show animation and holds the window's isAniming flag true while it
 * runs.
 */
package com.hs.yjseller.utils;

import android.view.View;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;

/** The top bar becomes visible as its fade-in starts; isAniming covers the run. */
class TopMenuShowAnimListener extends AnimatorListenerAdapter {
	final PhotoViewPagerPopWindow popWindow;
	final View target;

	TopMenuShowAnimListener(PhotoViewPagerPopWindow popWindow, View target) {
		this.popWindow = popWindow;
		this.target = target;
	}

	@Override
	public void onAnimationStart(Animator animation) {
		popWindow.isAniming = true;
		// Made visible at the start rather than the end, because an invisible view would hide the
		// whole fade-in.
		target.setVisibility(View.VISIBLE);
	}

	@Override
	public void onAnimationEnd(Animator animation) {
		popWindow.isAniming = false;
	}
}
