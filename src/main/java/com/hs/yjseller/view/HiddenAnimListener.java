package com.hs.yjseller.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * After the fade-out the overlay is hidden and its alpha restored for the next show.
 */
class HiddenAnimListener extends AnimatorListenerAdapter {
	final BackTopAndCounterView view;

	HiddenAnimListener(BackTopAndCounterView view) {
		this.view = view;
	}

	@Override
	public void onAnimationEnd(Animator animation) {
		view.setVisibility(View.INVISIBLE);
		view.setAlpha(1);
		view.isAniming = false;
	}
}
