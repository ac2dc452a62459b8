package com.hs.yjseller.view;

import android.os.CountDownTimer;
import android.view.View;

/**
 * Shows minutes and seconds left each tick; at the end shows the end text and stops the
 * hundredths.
 */
class DbDownTimeViewCountDownTimer extends CountDownTimer {
	final DbDownTimeView view;

	DbDownTimeViewCountDownTimer(DbDownTimeView view, long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.view = view;
	}

	@Override
	public void onTick(long millisUntilFinished) {
		view.tv_time.setText(view.formatTime(millisUntilFinished));
	}

	@Override
	public void onFinish() {
		view.tv_time.setText(view.getEndStr());
		view.tv_clock.setVisibility(View.INVISIBLE);
		view.tv_second.setVisibility(View.INVISIBLE);
		view.valueAnimator.cancel();
	}
}
