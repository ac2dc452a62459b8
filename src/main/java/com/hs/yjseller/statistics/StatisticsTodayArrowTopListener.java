/*
 * Forwards a click on the view it is set on to the owning fragment's statistics_today_arrow_top
 * method, holding no other state.
 */
package com.hs.yjseller.statistics;

import android.view.View;

class StatisticsTodayArrowTopListener implements View.OnClickListener {
    final StatisticsTodayFragment fragment;

    StatisticsTodayArrowTopListener(StatisticsTodayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.statistics_today_arrow_top();
    }
}
