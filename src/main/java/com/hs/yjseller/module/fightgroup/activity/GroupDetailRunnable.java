/*
 * Deferred work for the group-details entry (tag 13): it logs a "detail" tap, then navigates to
 * the segue that commonGoodsInfo supplies for the group.
 */
package com.hs.yjseller.module.fightgroup.activity;

import com.hs.yjseller.application.VkerApplication;
import com.hs.yjseller.istatistics.IStatistics;
import com.hs.yjseller.webview.Controller.WebViewNativeMethodController;

class GroupDetailRunnable implements Runnable {

	final BottomBarClickListener listener;
	GroupDetailRunnable(BottomBarClickListener listener) {
		this.listener = listener;
	}

    @Override
    public void run() {
        //团详情
        IStatistics.getInstance(listener.activity).pageStatisticWithSegue(
                VkerApplication.getInstance().getPageName(),
                "detail",
                "tap",listener.activity.segue);
        // A new controller is built on each tap with null as its second argument. commonGoodsInfo
        // must be non-null, or this throws NullPointerException after the statistic is logged.
        new WebViewNativeMethodController(
                listener.activity, null).segueAppSpecifiedPages(listener.activity.commonGoodsInfo.getTuanSegue());
    }
}
