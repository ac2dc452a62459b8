/*
 * Sets the image view's isAniming flag to true at the start and false at the end; a framework
 * cancel also calls onAnimationEnd, so cancelling clears it too.
 */
package com.hs.yjseller.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class ShowAnimListener2 extends AnimatorListenerAdapter {
	final BackToTopImageView imageView;

	ShowAnimListener2(BackToTopImageView imageView) {
		this.imageView = imageView;
	}

	@Override
	public void onAnimationStart(Animator animation) {
		imageView.isAniming = true;
	}

	@Override
	public void onAnimationEnd(Animator animation) {
		imageView.isAniming = false;
	}
}
