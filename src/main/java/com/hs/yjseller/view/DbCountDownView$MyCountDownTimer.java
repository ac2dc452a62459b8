/*
 * A timer tied to one DbCountDownView. Each tick passes the remaining milliseconds to the owner's
 * formatTime. On finish it swaps the countdown layout for the finish text and notifies the owner's
 * listener.
 */
package com.hs.yjseller.view;

import android.view.View;

import com.hs.yjseller.module.treasure.ICountDownTimer;

public class DbCountDownView$MyCountDownTimer extends ICountDownTimer {

	final DbCountDownView owner;

	public DbCountDownView$MyCountDownTimer(DbCountDownView dbCountDownView,
			long countDownInterval) {
		super(countDownInterval);
		owner = dbCountDownView;
	}

	/**
	 * millisUntilFinished milliseconds
	 */
	@Override
	public void onTick(long millisUntilFinished) {

		owner.formatTime(millisUntilFinished);
	}

	@Override
	public void onFinish() {
		// The countdown becomes INVISIBLE rather than GONE, so it keeps its space while the finish
		// text shows.
		owner.tvFinish.setVisibility(View.VISIBLE);
		owner.tvFinish.setText(owner.endStr);

		owner.countDownView.setVisibility(View.INVISIBLE);

		if (owner.onTimerListener != null) {
			owner.onTimerListener.onTimerFinish();
		}
	}

}
