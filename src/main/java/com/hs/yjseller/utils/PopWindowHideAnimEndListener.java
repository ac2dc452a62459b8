package com.hs.yjseller.utils;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;

/** The shrink animation stops at a faint 0.2; at its end the menu is hidden fully until the window closes. */
class PopWindowHideAnimEndListener extends AnimatorListenerAdapter {
	final MoreMenuListPopWindow popWindow;

	PopWindowHideAnimEndListener(MoreMenuListPopWindow popWindow) {
		this.popWindow = popWindow;
	}

	@Override
	public void onAnimationEnd(Animator animation) {
		popWindow.contentView.setAlpha(0.0f);
	}
}
