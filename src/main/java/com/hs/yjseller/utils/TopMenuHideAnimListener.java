/*
 * Listens to a PhotoViewPagerPopWindow's top bar hide animation and holds the window's isAniming
 * flag true while it runs.
 */
package com.hs.yjseller.utils;

import android.view.View;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;

/** When its fade-out ends the top bar is hidden; isAniming covers the run. */
class TopMenuHideAnimListener extends AnimatorListenerAdapter {
	final PhotoViewPagerPopWindow popWindow;
	final View target;

	TopMenuHideAnimListener(PhotoViewPagerPopWindow popWindow, View target) {
		this.popWindow = popWindow;
		this.target = target;
	}

	@Override
	public void onAnimationStart(Animator animation) {
		popWindow.isAniming = true;
	}

	@Override
	public void onAnimationEnd(Animator animation) {
		popWindow.isAniming = false;
		// Set only after the fade ends, so the fade stays visible; INVISIBLE keeps the bar's space
		// in the layout.
		target.setVisibility(View.INVISIBLE);
	}
}
