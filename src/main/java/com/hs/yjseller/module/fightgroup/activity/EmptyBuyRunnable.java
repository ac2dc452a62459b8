/*
 * Placeholder for tag 11, where the bar only shows status text; run does nothing.
 */
package com.hs.yjseller.module.fightgroup.activity;

class EmptyBuyRunnable implements Runnable {

	final BottomBarClickListener listener;
	EmptyBuyRunnable(BottomBarClickListener listener) {
		this.listener = listener;
	}

    @Override
    public void run() {
        //无操作
    }
}
