/*
 * Placeholder for tag 12, where the bar only shows status text; run does nothing.
 */
package com.hs.yjseller.module.fightgroup.activity;

class EmptyJoinRunnable implements Runnable {

	final BottomBarClickListener listener;
	EmptyJoinRunnable(BottomBarClickListener listener) {
		this.listener = listener;
	}

	@Override
	public void run() {
		//无操作
	}
}
