/*
 * Ties a view's visibility to an animation. While the animation plays, the view is shown and the
 * activity's isAniming flag is set. When the animation ends, the view is hidden and the flag is
 * cleared.
 */
package com.hs.yjseller.home.message;

import android.view.View;

class AnimationVisibilityListener implements com.nineoldandroids.animation.Animator.AnimatorListener {

	AnimationVisibilityListener(MessageSearchActivity activity,
			View view) {
		super();
		this.activity = activity;
		this.view = view;
	}

	final MessageSearchActivity activity;
	final View view;

	@Override
	public void onAnimationStart(com.nineoldandroids.animation.Animator animator) {
		activity.isAniming = true;
		view.setVisibility(View.VISIBLE);
	}

	@Override
	public void onAnimationEnd(com.nineoldandroids.animation.Animator animator) {
		activity.isAniming = false;
		// INVISIBLE keeps the view's layout space, so neighbouring views do not shift when it
		// hides.
		view.setVisibility(View.INVISIBLE);
	}

	/**
	 * Only onAnimationEnd resets the flag and the visibility; this callback changes nothing.
	 */
	@Override
	public void onAnimationCancel(com.nineoldandroids.animation.Animator animator) {

	}

	@Override
	public void onAnimationRepeat(com.nineoldandroids.animation.Animator animator) {

	}

}
