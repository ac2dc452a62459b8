/*
 * Runnable that plays the fragment's hide animation for the tip text each time it runs.
 */
package com.hs.yjseller.shopmamager.shopcar;

class GoodLibHideTipRunnable implements Runnable {

	final GoodLibFragment fragment;

	GoodLibHideTipRunnable(GoodLibFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		fragment.hiddenTipTxtViewAnim();
	}

}
