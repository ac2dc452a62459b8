package com.hs.yjseller.view;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;

/**
 * Marks the arrow rotation as running, so a second tap is not animated until it ends.
 */
class ShowArrowAnimatorListener extends AnimatorListenerAdapter {
	final GoodsSkuListLayout layout;

	ShowArrowAnimatorListener(GoodsSkuListLayout layout) {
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
