package com.hs.yjseller.view;

import android.os.CountDownTimer;

/**
 * Shows the time left each tick and the end text when the countdown runs out.
 */
class CountDownTask extends CountDownTimer {
	final CountDownTimerTextView textView;

	CountDownTask(CountDownTimerTextView textView, long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.textView = textView;
	}

	@Override
	public void onTick(long millisUntilFinished) {
		textView.setText(textView.formatTime(millisUntilFinished));
	}

	@Override
	public void onFinish() {
		textView.setText(textView.endStr);
	}
}
