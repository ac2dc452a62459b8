package com.hs.yjseller.view;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;

/**
 * Marks the arrow rotation as running, so a second tap is not animated until it ends.
 */
class HideArrowAnimatorListener extends AnimatorListenerAdapter {
	final GoodsSkuListLayout layout;

	HideArrowAnimatorListener(GoodsSkuListLayout layout) {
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
