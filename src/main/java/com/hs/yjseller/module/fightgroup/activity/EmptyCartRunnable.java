/*
 * Placeholder for tag 10, where the bar only shows status text; run does nothing.
 */
package com.hs.yjseller.module.fightgroup.activity;

class EmptyCartRunnable implements Runnable {

	final BottomBarClickListener listener;
	EmptyCartRunnable(BottomBarClickListener listener) {
		this.listener = listener;
	}

    @Override
    public void run() {
        //无操作
    }
}
