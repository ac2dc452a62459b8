/*
 * Forwards a click on the view it is set on to the owning fragment's statistics_today_arrow_bottom
 * method, holding no other state.
 */
package com.hs.yjseller.statistics;

import android.view.View;

class StatisticsTodayArrowBottomListener implements View.OnClickListener {
    final StatisticsTodayFragment fragment;

    StatisticsTodayArrowBottomListener(StatisticsTodayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.statistics_today_arrow_bottom();
    }
}
