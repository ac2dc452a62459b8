/*
 * Makes the tip text view visible as its animation starts. Unlike GoodLibTipsAnimatorListener, it
 * does not hide the view when the animation ends.
 */
package com.hs.yjseller.shopmamager.shopcar;

import android.view.View;

class GoodLibTipsShowAnimatorListener extends com.nineoldandroids.animation.AnimatorListenerAdapter {

	final GoodLibFragment fragment;

	GoodLibTipsShowAnimatorListener(GoodLibFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onAnimationStart(com.nineoldandroids.animation.Animator animation) {
		fragment.tipsTxtView.setVisibility(View.VISIBLE);
	}
}
