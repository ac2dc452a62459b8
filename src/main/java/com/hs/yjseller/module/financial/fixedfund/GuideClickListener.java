/*
 * Shows the fixed-fund guide when its entry is tapped. It picks guide pages from the notice pid
 * and logs a tap statistic. It then wires the adapter's next-click to the guide view, sets the
 * adapter and makes the view visible. With no notice, or an empty pid, it does nothing.
 */
package com.hs.yjseller.module.financial.fixedfund;

import android.view.View;

import com.hs.yjseller.application.VkerApplication;
import com.hs.yjseller.istatistics.IStatistics;
import com.hs.yjseller.utils.Util;

class GuideClickListener implements View.OnClickListener {
    final FixedFundActivity activity;

    GuideClickListener(FixedFundActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        if (activity.noticeInfo == null || Util.isEmpty(activity.noticeInfo.getPid())) {
            return;
        }
        String pid = activity.noticeInfo.getPid();

        // pid "1" selects the red-packet pages with page name "getmoney", and "2" selects the
        // coupon pages with "getcoupons". Any other pid keeps the adapter's current data and logs
        // a null page name.
        String pageName = null;
        if ("1".equals(pid)) {
            pageName = "getmoney";
            activity.guideViewAdapter.setDatas(activity.redpGuideDatas);
        } else if ("2".equals(pid)) {
            pageName = "getcoupons";
            activity.guideViewAdapter.setDatas(activity.couponGuideDatas);
        }
        IStatistics.getInstance(activity).pageStatistic(VkerApplication.getInstance().getPageName(), pageName, "tap");


        activity.guideViewAdapter.setNextClick(activity.guideView.getItemClick());
        activity.guideViewAdapter.setPid(pid);
        activity.guideView.setAdapter(activity.guideViewAdapter);
        activity.guideView.setVisibility(View.VISIBLE);
    }
}
