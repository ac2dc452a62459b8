/*
 * Deferred work for the winners list (tag 6): it opens GBUserListActivity for the goods id,
 * activity id and topic, then logs a "winninglist" tap with the segue.
 */
package com.hs.yjseller.module.fightgroup.activity;

import com.hs.yjseller.application.VkerApplication;
import com.hs.yjseller.istatistics.IStatistics;

//中奖纪录
class WinningListRunnable implements Runnable {

	final BottomBarClickListener listener;
	WinningListRunnable(BottomBarClickListener listener) {
		this.listener = listener;
	}

    @Override
    public void run() {
        // goodsId, activityId and topic are read when run executes, so they reflect the activity's
        // state at that moment rather than at the time of the tap.
        GBUserListActivity.startActivity(listener.activity,
                listener.activity.goodsId, listener.activity.activityId, listener.activity.topic);
        IStatistics.getInstance(listener.activity).pageStatisticWithSegue(
                VkerApplication.getInstance().getPageName(),
                "winninglist",
                "tap", listener.activity.segue);
    }
}
