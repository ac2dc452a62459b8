/*
 * Toggles the goods' collected state: it sends a cancel request when isCollect is set, and
 * otherwise an add request plus a "collection" statistic.
 */
package com.hs.yjseller.module.fightgroup.activity;

import com.hs.yjseller.application.VkerApplication;
import com.hs.yjseller.istatistics.IStatistics;

class CollectRunnable implements Runnable {

	final CollectClickListener listener;
	CollectRunnable(CollectClickListener listener) {
		this.listener = listener;
	}

	@Override
	public void run() {
		// isCollect is only read here, so whatever code updates it decides which request the next
		// tap sends; cancelling is not logged.
		if(listener.activity.isCollect){
            listener.activity.requestCancelGoodsAttention();
        }else {
            listener.activity.requestAddGoodsAttention();
            IStatistics.getInstance(listener.activity).pageStatisticWithSegue(
                    VkerApplication.getInstance().getPageName(),
                    "collection",
                    "tap", listener.activity.segue);
        }
	}
}
