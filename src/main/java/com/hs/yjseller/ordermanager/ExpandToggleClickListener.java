/*
 * Toggles the logistics list by calling hideLogisticsAnim when isShow is true and
 * showLogisticsAnim otherwise. Only the expand path records an "expand" tap statistic.
 */
package com.hs.yjseller.ordermanager;

import android.util.Log;
import android.view.View;

import com.hs.yjseller.application.VkerApplication;
import com.hs.yjseller.istatistics.IStatistics;

class ExpandToggleClickListener implements View.OnClickListener {
    final LogisticsInfoActivity activity;

    ExpandToggleClickListener(LogisticsInfoActivity logisticsinfoActivitypara) {
        super();
        activity = logisticsinfoActivitypara;
    }

    public void onClick(View view) {
        Log.e("isShow", activity.isShow + "click");
        // isShow is not changed here; LogisticsExpandAnimListener sets it to false when its
        // animation ends.
        if (activity.isShow) {
            activity.hideLogisticsAnim();
        } else {
            IStatistics.getInstance(activity).pageStatistic(VkerApplication.getInstance().getPageName(), "expand", "tap");
            activity.showLogisticsAnim();
        }
    }
}
