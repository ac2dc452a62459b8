/*
 * Posted with a delay by RiskVerCodeFocusListener, it shows the soft keyboard for the
 * verification-code field of that listener's activity.
 */
package com.hs.yjseller.ordermanager.buys;

import com.hs.yjseller.utils.InputMethodUtil;

class ShowSoftInputRunnable implements Runnable {
	private final RiskVerCodeFocusListener listener;

	ShowSoftInputRunnable(RiskVerCodeFocusListener listener) {
		this.listener = listener;
	}

	@Override
	public void run() {
		InputMethodUtil.showSoftInput(listener.activity, listener.activity.verCodeEditTxt);
	}
}
