/*
 * Deferred work for the apply action (bottom-bar tag 16): it opens the group-buy SKU dialog with
 * code 3, then logs an "apply" tap with the activity's segue.
 */
package com.hs.yjseller.module.fightgroup.activity;

import com.hs.yjseller.application.VkerApplication;
import com.hs.yjseller.istatistics.IStatistics;

class ApplySkuDialogRunnable implements Runnable {

	final BottomBarClickListener listener;
	ApplySkuDialogRunnable(BottomBarClickListener listener) {
		this.listener = listener;
	}

    @Override
    public void run() {
        //申请抢购
        listener.activity.pintuanSkuSelectDialog.showDialog(3);
        // The statistic is logged only after showDialog returns, so an exception there skips it.
        IStatistics.getInstance(listener.activity)
                .pageStatisticWithSegue(
                VkerApplication.getInstance().getPageName(),
                "apply",
                "tap",
                listener.activity.segue);
    }
}
