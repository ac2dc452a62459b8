/*
 * When run, opens the soft keyboard on MessageSearchActivity's search field. As a Runnable, it can
 * be posted to run later.
 */
package com.hs.yjseller.home.message;

import com.hs.yjseller.utils.InputMethodUtil;

class ShowSoftInputRunnable implements Runnable {

	ShowSoftInputRunnable(MessageSearchActivity activity) {
		super();
		this.activity = activity;
	}

	final MessageSearchActivity activity;

	@Override
	public void run() {
		InputMethodUtil.showSoftInput(activity, activity.searchEdit);
	}

}
