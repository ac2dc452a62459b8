package com.hs.yjseller.view;

import android.os.Handler;
import android.os.Message;

/**
 * Each message from the schedule thread scrolls to the next notices.
 */
class ScrollHandler extends Handler {
	final AutoVerticalScrollLayout scrollLayout;

	ScrollHandler(AutoVerticalScrollLayout scrollLayout) {
		this.scrollLayout = scrollLayout;
	}

	@Override
	public void handleMessage(Message msg) {
		scrollLayout.startAnimate();
	}
}
