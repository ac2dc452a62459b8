/*
 * Deferred work for the add-to-cart bottom-bar action (tag 7): it opens the ordinary SKU dialog
 * with code 0, then logs a "tocart" tap tagged with the activity's segue.
 */
package com.hs.yjseller.module.fightgroup.activity;

import com.hs.yjseller.application.VkerApplication;
import com.hs.yjseller.istatistics.IStatistics;

class AddToCartRunnable implements Runnable {

	final BottomBarClickListener listener;
	AddToCartRunnable(BottomBarClickListener listener) {
		this.listener = listener;
	}

    @Override
    public void run() {
        // Code 0 sets this apart from the 1 and 2 that the buy actions pass to the same dialog.
        listener.activity.normalSkuSelectDialog.showDialog(0);
        IStatistics.getInstance(listener.activity).pageStatisticWithSegue(
                VkerApplication.getInstance().getPageName(),
                "tocart",
                "tap", listener.activity.segue);
    }
}
