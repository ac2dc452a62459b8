/*
 * Deferred work for opening a new group (tag 3): it shows the group-buy SKU dialog with code 3,
 * then logs an "opengroup" tap with the segue.
 */
package com.hs.yjseller.module.fightgroup.activity;

import com.hs.yjseller.application.VkerApplication;
import com.hs.yjseller.istatistics.IStatistics;

//开团
class OpenGroupSkuDialogRunnable implements Runnable {

	final BottomBarClickListener listener;
	OpenGroupSkuDialogRunnable(BottomBarClickListener listener) {
		this.listener = listener;
	}

    @Override
    public void run() {
        // Code 3 is shared with the button, join and apply actions, and only the label logged
        // below tells them apart in statistics.
        listener.activity.pintuanSkuSelectDialog.showDialog(3);
        IStatistics.getInstance(listener.activity)
                .pageStatisticWithSegue(
                VkerApplication.getInstance().getPageName(),
                "opengroup",
                "tap",
                listener.activity.segue);
    }
}
