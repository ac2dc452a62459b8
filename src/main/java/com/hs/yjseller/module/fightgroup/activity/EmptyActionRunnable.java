/*
 * Placeholder for tag 9, where the bar only shows status text; run does nothing.
 */
package com.hs.yjseller.module.fightgroup.activity;

class EmptyActionRunnable implements Runnable {

	final BottomBarClickListener listener;
	EmptyActionRunnable(BottomBarClickListener listener) {
		this.listener = listener;
	}

    @Override
    public void run() {
        //无操作
    }
}
