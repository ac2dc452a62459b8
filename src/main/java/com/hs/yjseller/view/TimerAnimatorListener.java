package com.hs.yjseller.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * A new run shows the hundredths again, which the finished countdown had hidden.
 */
class TimerAnimatorListener extends AnimatorListenerAdapter {
	final DbIndDownTimeView view;

	TimerAnimatorListener(DbIndDownTimeView view) {
		this.view = view;
	}

	@Override
	public void onAnimationStart(Animator animation) {
		view.tv_second.setVisibility(View.VISIBLE);
	}
}
