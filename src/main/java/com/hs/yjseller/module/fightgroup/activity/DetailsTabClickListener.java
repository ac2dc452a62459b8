/*
 * Handles the details tab click. It checks the detail radio button in the middle divider when that
 * view exists, scrolls the up-and-down layout to its bottom and records a "twdetails"/"tap"
 * statistic with the current page name and segue.
 */
package com.hs.yjseller.module.fightgroup.activity;

import android.view.View;

import com.hs.yjseller.R;
import com.hs.yjseller.application.VkerApplication;
import com.hs.yjseller.istatistics.IStatistics;

class DetailsTabClickListener implements View.OnClickListener {
    final BaseGoodsDetActivity activity;

    DetailsTabClickListener(BaseGoodsDetActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        // middleDividerView may be null. Then only the check is skipped, and the scroll and
        // statistic still happen.
        if (activity.middleDividerView != null)
            activity.middleDividerView.check(R.id.tab_rb_detail);
        activity.scrollUpAndDownLayout.scrollToBottom();
        IStatistics.getInstance(activity).pageStatisticWithSegue(VkerApplication.getInstance().getPageName(), "twdetails", "tap", activity.segue);
    }
}
