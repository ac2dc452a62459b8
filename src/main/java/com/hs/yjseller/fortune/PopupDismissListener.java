/*
 * Animator listener for FortuneMainActivity's popup that acts only when the animation ends and
 * leaves its other three callbacks empty.
 */
package com.hs.yjseller.fortune;

import android.view.View;

import com.nineoldandroids.animation.Animator;

/**
 * Hides the popup list and its grey layer once the slide-out ends.
 */
class PopupDismissListener implements Animator.AnimatorListener {

	final FortuneMainActivity activity;

	PopupDismissListener(FortuneMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAnimationStart(Animator animator) {
	}

	@Override
	public void onAnimationEnd(Animator animator) {
		// Both layers are hidden only at the end, so the list and its grey backdrop stay on screen
		// while the slide-out plays.
		activity.popuplayout.setVisibility(View.GONE);
		activity.popuplayout_grey.setVisibility(View.GONE);
	}

	@Override
	public void onAnimationCancel(Animator animator) {
	}

	@Override
	public void onAnimationRepeat(Animator animator) {
	}
}
