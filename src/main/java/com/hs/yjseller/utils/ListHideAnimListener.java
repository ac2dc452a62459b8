/*
 * Tracks the hide animation's run in the popup's isAniming flag, and leaves both views visible
 * until the run ends.
 */
package com.hs.yjseller.utils;

import android.view.View;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;

/** When the slide-out ends the list and its shade are hidden; isAniming covers the run. */
class ListHideAnimListener extends AnimatorListenerAdapter {
	final OrderMenuListPopWindow popWindow;
	final View backLayout;
	final View listView;

	ListHideAnimListener(OrderMenuListPopWindow popWindow, View backLayout, View listView) {
		this.popWindow = popWindow;
		this.backLayout = backLayout;
		this.listView = listView;
	}

	@Override
	public void onAnimationStart(Animator animation) {
		popWindow.isAniming = true;
	}

	@Override
	public void onAnimationEnd(Animator animation) {
		// The flag clears first, then both views go INVISIBLE, keeping their layout space, only
		// after the slide has been seen.
		popWindow.isAniming = false;
		backLayout.setVisibility(View.INVISIBLE);
		listView.setVisibility(View.INVISIBLE);
	}
}
