/*
 * Tracks the show animation's run in the popup's isAniming flag, and reveals both views when it
 * begins.
 */
package com.hs.yjseller.utils;

import android.view.View;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;

/** The list and its shade become visible as the slide-in starts; isAniming covers the run. */
class ListShowAnimListener extends AnimatorListenerAdapter {
	final OrderMenuListPopWindow popWindow;
	final View backLayout;
	final View listView;

	ListShowAnimListener(OrderMenuListPopWindow popWindow, View backLayout, View listView) {
		this.popWindow = popWindow;
		this.backLayout = backLayout;
		this.listView = listView;
	}

	@Override
	public void onAnimationStart(Animator animation) {
		popWindow.isAniming = true;
		// The views must be visible at the start, or the slide-in would run unseen.
		backLayout.setVisibility(View.VISIBLE);
		listView.setVisibility(View.VISIBLE);
	}

	@Override
	public void onAnimationEnd(Animator animation) {
		// Only the flag changes at the end, because the views are already showing.
		popWindow.isAniming = false;
	}
}
