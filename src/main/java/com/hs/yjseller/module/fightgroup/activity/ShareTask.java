/*
 * Records a "share"/"tap" statistic with the current page name and segue, then passes the
 * activity's goods info and share data to ShareUtil.indirectShare. It does the same steps as
 * MenuShareTask but is reached from the share button through ShareClickListener.
 */
package com.hs.yjseller.module.fightgroup.activity;

import com.hs.yjseller.application.VkerApplication;
import com.hs.yjseller.istatistics.IStatistics;
import com.hs.yjseller.utils.ShareUtil;

class ShareTask implements Runnable {
    final ShareClickListener listener;

    ShareTask(ShareClickListener listener) {
        this.listener = listener;
    }

    public void run() {
        IStatistics.getInstance(listener.activity).pageStatisticWithSegue(VkerApplication.getInstance().getPageName(), "share", "tap", listener.activity.segue);
        ShareUtil.indirectShare(listener.activity, listener.activity.commonGoodsInfo, listener.activity.shareData);
    }
}
