/*
 * Keeps the tip text view visible while its animation runs and makes it invisible when the
 * animation ends, so the view still takes up layout space afterward.
 */
package com.hs.yjseller.shopmamager.shopcar;

import android.view.View;

class GoodLibTipsAnimatorListener extends com.nineoldandroids.animation.AnimatorListenerAdapter {

	final GoodLibFragment fragment;

	GoodLibTipsAnimatorListener(GoodLibFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onAnimationEnd(com.nineoldandroids.animation.Animator animation) {
		fragment.tipsTxtView.setVisibility(View.INVISIBLE);
	}

	@Override
	public void onAnimationStart(com.nineoldandroids.animation.Animator animation) {
		fragment.tipsTxtView.setVisibility(View.VISIBLE);
	}

}
