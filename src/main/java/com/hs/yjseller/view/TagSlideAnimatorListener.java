package com.hs.yjseller.view;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;

/**
 * Puts the tag back in place after each pass of its upward slide.
 */
class TagSlideAnimatorListener extends AnimatorListenerAdapter {
	final AtuoVerticalScrollLayout scrollLayout;

	TagSlideAnimatorListener(AtuoVerticalScrollLayout scrollLayout) {
		this.scrollLayout = scrollLayout;
	}

	@Override
	public void onAnimationRepeat(Animator animation) {
		scrollLayout.tag.setTranslationY(0);
	}

	@Override
	public void onAnimationEnd(Animator animation) {
		scrollLayout.tag.setTranslationY(0);
	}
}
