/*
 * Runs each message on the looper of the thread that built it, storing the Long payload as the
 * view's timeout and showing it.
 */
package com.hs.yjseller.view;

import android.os.Handler;
import android.os.Message;

/**
 * Shows each second the countdown thread reports.
 */
class CountDownHandler extends Handler {
	final HmsCountDownView view;

	CountDownHandler(HmsCountDownView view) {
		this.view = view;
	}

	@Override
	public void handleMessage(Message msg) {
		view.timeout = (Long) msg.obj;
		view.showTime(view.timeout);
	}
}
