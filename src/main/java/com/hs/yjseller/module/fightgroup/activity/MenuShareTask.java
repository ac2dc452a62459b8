/*
 * Runs the share item of the more menu. It records a "share"/"tap" statistic with the current page
 * name and segue, then passes the activity's goods info and share data to ShareUtil.indirectShare.
 */
package com.hs.yjseller.module.fightgroup.activity;

import com.hs.yjseller.application.VkerApplication;
import com.hs.yjseller.istatistics.IStatistics;
import com.hs.yjseller.utils.ShareUtil;

class MenuShareTask implements Runnable {
    final MoreMenuItemClickListener listener;

    MenuShareTask(MoreMenuItemClickListener listener) {
        this.listener = listener;
    }

    public void run() {
        IStatistics.getInstance(listener.activity).pageStatisticWithSegue(VkerApplication.getInstance().getPageName(), "share", "tap", listener.activity.segue);
        ShareUtil.indirectShare(listener.activity, listener.activity.commonGoodsInfo, listener.activity.shareData);
    }
}
