package com.hs.yjseller.view;

import android.animation.ValueAnimator;

/**
 * Shows the animated 99..10 value as the hundredths of a second.
 */
class DbDownTimeViewStopUpdateListener implements ValueAnimator.AnimatorUpdateListener {
	final DbDownTimeView view;

	DbDownTimeViewStopUpdateListener(DbDownTimeView view) {
		this.view = view;
	}

	@Override
	public void onAnimationUpdate(ValueAnimator animation) {
		view.tv_second.setText(String.valueOf(animation.getAnimatedValue()));
	}
}
