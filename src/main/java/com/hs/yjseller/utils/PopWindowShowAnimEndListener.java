package com.hs.yjseller.utils;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;

/** The grow animation ends with the menu at full size and opacity. */
class PopWindowShowAnimEndListener extends AnimatorListenerAdapter {
	final MoreMenuListPopWindow popWindow;

	PopWindowShowAnimEndListener(MoreMenuListPopWindow popWindow) {
		this.popWindow = popWindow;
	}

	@Override
	public void onAnimationEnd(Animator animation) {
		popWindow.contentView.setScaleX(1.0f);
		popWindow.contentView.setScaleY(1.0f);
		popWindow.contentView.setAlpha(1.0f);
	}
}
