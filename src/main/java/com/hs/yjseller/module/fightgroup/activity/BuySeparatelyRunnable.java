/*
 * Deferred work for buying outside a group (tag 2): it logs a "buyseparately" tap, then opens the
 * ordinary SKU dialog with code 2.
 */
package com.hs.yjseller.module.fightgroup.activity;

import com.hs.yjseller.application.VkerApplication;
import com.hs.yjseller.istatistics.IStatistics;

//单独购买
class BuySeparatelyRunnable implements Runnable {

	final BottomBarClickListener listener;
	BuySeparatelyRunnable(BottomBarClickListener listener) {
		this.listener = listener;
	}

    @Override
    public void run() {
        IStatistics.getInstance(listener.activity).pageStatisticWithSegue(
                VkerApplication.getInstance().getPageName(),
                "buyseparately",
                "tap", listener.activity.segue);
        // This runs after the logging, so the statistic is recorded even if showing the dialog
        // fails.
        listener.activity.normalSkuSelectDialog
                .showDialog(2);
    }
}
