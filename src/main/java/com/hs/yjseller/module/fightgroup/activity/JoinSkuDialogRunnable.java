/*
 * Deferred work for joining a group (tags 14 and 15): it opens the group-buy SKU dialog with code
 * 3, then logs a "join" tap with the segue.
 */
package com.hs.yjseller.module.fightgroup.activity;

import com.hs.yjseller.application.VkerApplication;
import com.hs.yjseller.istatistics.IStatistics;

class JoinSkuDialogRunnable implements Runnable {

	final BottomBarClickListener listener;
	JoinSkuDialogRunnable(BottomBarClickListener listener) {
		this.listener = listener;
	}

    @Override
    public void run() {
        // Both tags pass the same arguments, so the dialog cannot tell them apart.
        listener.activity.pintuanSkuSelectDialog.showDialog(3);
        IStatistics.getInstance(listener.activity)
                .pageStatisticWithSegue(
                VkerApplication.getInstance().getPageName(),
                "join",
                "tap",
                listener.activity.segue);
    }
}
