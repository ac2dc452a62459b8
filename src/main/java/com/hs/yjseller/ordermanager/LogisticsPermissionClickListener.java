/*
 * Records a "complaindelivery" tap for the current page, then calls
 * LogisticsInfoActivity.requestPermission; the statistic is logged before the permission request
 * starts.
 */
package com.hs.yjseller.ordermanager;

import android.view.View;

import com.hs.yjseller.application.VkerApplication;
import com.hs.yjseller.istatistics.IStatistics;

class LogisticsPermissionClickListener implements View.OnClickListener {
    final LogisticsInfoActivity activity;

    LogisticsPermissionClickListener(LogisticsInfoActivity logisticsinfoActivitypara) {
        super();
        activity = logisticsinfoActivitypara;
    }

    public void onClick(View view) {
        IStatistics.getInstance(activity).pageStatistic(VkerApplication.getInstance().getPageName(), "complaindelivery", "tap");
        activity.requestPermission();
    }
}
