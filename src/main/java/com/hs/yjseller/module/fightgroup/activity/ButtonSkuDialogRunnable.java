/*
 * Deferred work for the group-buy button (tag 4): it logs a "button" tap with the segue first,
 * then opens the group-buy SKU dialog with code 3.
 */
package com.hs.yjseller.module.fightgroup.activity;

import com.hs.yjseller.application.VkerApplication;
import com.hs.yjseller.istatistics.IStatistics;

class ButtonSkuDialogRunnable implements Runnable {

	final BottomBarClickListener listener;
	ButtonSkuDialogRunnable(BottomBarClickListener listener) {
		this.listener = listener;
	}

    @Override
    public void run() {
        IStatistics.getInstance(listener.activity)
                .pageStatisticWithSegue(
                VkerApplication.getInstance().getPageName(),
                "button",
                "tap",
                listener.activity.segue);
        // This is the same dialog and code as the open, join and apply actions, and only the
        // logged label differs.
        listener.activity.pintuanSkuSelectDialog.showDialog(3);
    }
}
