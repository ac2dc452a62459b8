/*
 * Animator listener for FortuneMainActivity's popup that acts only when the animation starts and
 * leaves its other three callbacks empty.
 */
package com.hs.yjseller.fortune;

import android.view.View;

import com.nineoldandroids.animation.Animator;

/**
 * Shows the popup list and its grey layer as the slide-in starts.
 */
class PopupShowListener implements Animator.AnimatorListener {

	final FortuneMainActivity activity;

	PopupShowListener(FortuneMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAnimationStart(Animator animator) {
		// Making the layers visible at the start lets the slide-in be seen from its first frame.
		activity.popuplayout.setVisibility(View.VISIBLE);
		activity.popuplayout_grey.setVisibility(View.VISIBLE);
	}

	@Override
	public void onAnimationEnd(Animator animator) {
	}

	@Override
	public void onAnimationCancel(Animator animator) {
	}

	@Override
	public void onAnimationRepeat(Animator animator) {
	}
}
