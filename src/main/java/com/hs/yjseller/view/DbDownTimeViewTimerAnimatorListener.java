package com.hs.yjseller.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * A new run shows the hundredths again, which the finished countdown had hidden.
 */
class DbDownTimeViewTimerAnimatorListener extends AnimatorListenerAdapter {
	final DbDownTimeView view;

	DbDownTimeViewTimerAnimatorListener(DbDownTimeView view) {
		this.view = view;
	}

	@Override
	public void onAnimationStart(Animator animation) {
		view.tv_clock.setVisibility(View.VISIBLE);
		view.tv_second.setVisibility(View.VISIBLE);
	}
}
