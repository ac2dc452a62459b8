/*
 * Forwards a click on the view it is set on to the owning fragment's statistics_week_arrow_bottom
 * method, holding no other state.
 */
package com.hs.yjseller.statistics;

import android.view.View;

class StatisticsWeekArrowBottomListener implements View.OnClickListener {
    final StatisticsWeekFragment fragment;

    StatisticsWeekArrowBottomListener(StatisticsWeekFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.statistics_week_arrow_bottom();
    }
}
