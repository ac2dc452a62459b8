/*
 * Deferred work for buy-now (tag 1): it logs a "buynow" tap with the segue, then opens the
 * ordinary SKU dialog with code 1.
 */
package com.hs.yjseller.module.fightgroup.activity;

import com.hs.yjseller.application.VkerApplication;
import com.hs.yjseller.istatistics.IStatistics;

class BuyNowRunnable implements Runnable {

	final BottomBarClickListener listener;
	BuyNowRunnable(BottomBarClickListener listener) {
		this.listener = listener;
	}

    @Override
    public void run() {
        //立即购买
        IStatistics.getInstance(listener.activity).pageStatisticWithSegue(
                VkerApplication.getInstance().getPageName(),
                "buynow",
                "tap",listener.activity.segue);
        // Code 1 sets this apart from add-to-cart (0) and buy-separately (2) on the same dialog.
        listener.activity.normalSkuSelectDialog
                .showDialog(1);
    }
}
