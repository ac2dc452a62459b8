/*
 * Applies each frame of a running animator as the layout height of the given view, so an animator
 * running between two heights resizes it frame by frame.
 */
package com.hs.yjseller.module.fightgroup.view;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

class ScaleAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
	final GoodsDetailScrollView scrollView;
	final View scaleView;
	ScaleAnimatorUpdateListener(GoodsDetailScrollView scrollView, View scaleView) {
		this.scrollView = scrollView;
		this.scaleView = scaleView;
	}

	@Override
	public void onAnimationUpdate(ValueAnimator animator) {
		// The animated value is cast to Integer, so this must be driven by an integer animator
		// such as ValueAnimator.ofInt.
		int height = ((Integer)animator.getAnimatedValue()).intValue();
		ViewGroup.LayoutParams params = this.scaleView.getLayoutParams();
		params.height = height;
		this.scaleView.setLayoutParams(params);
	}
}
