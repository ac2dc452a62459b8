package com.hs.yjseller.view;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;

/**
 * Marks the arrow animation as running, so a second tap is ignored until it ends.
 */
class HideAnimListener extends AnimatorListenerAdapter {
	final ArrowChangeListLayout layout;

	HideAnimListener(ArrowChangeListLayout layout) {
		this.layout = layout;
	}

	@Override
	public void onAnimationStart(Animator animation) {
		layout.isAniming = true;
	}

	@Override
	public void onAnimationEnd(Animator animation) {
		layout.isAniming = false;
	}
}
