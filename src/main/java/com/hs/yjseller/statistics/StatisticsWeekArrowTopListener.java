/*
 * Forwards a click on the view it is set on to the owning fragment's statistics_week_arrow_top
 * method, holding no other state.
 */
package com.hs.yjseller.statistics;

import android.view.View;

class StatisticsWeekArrowTopListener implements View.OnClickListener {
    final StatisticsWeekFragment fragment;

    StatisticsWeekArrowTopListener(StatisticsWeekFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.statistics_week_arrow_top();
    }
}
