/*
 * Sets the image's isAniming flag when the fade starts and clears it at the end, so the flag is
 * true only while the fade runs. When the fade ends it also makes the image INVISIBLE, which keeps
 * its space in the layout.
 */
package com.hs.yjseller.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Hides the image once it has faded out.
 */
class HideAnimListener2 extends AnimatorListenerAdapter {
	final BackToTopImageView imageView;

	HideAnimListener2(BackToTopImageView imageView) {
		this.imageView = imageView;
	}

	@Override
	public void onAnimationStart(Animator animation) {
		imageView.isAniming = true;
	}

	@Override
	public void onAnimationEnd(Animator animation) {
		imageView.setVisibility(View.INVISIBLE);
		imageView.isAniming = false;
	}
}
