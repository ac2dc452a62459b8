/*
 * Any click on its view calls StatisticsMonthFragment.statistics_month_arrow_top, whichever view
 * was clicked.
 */
package com.hs.yjseller.statistics;

import android.view.View;

class StatisticsMonthArrowTopListener implements View.OnClickListener {
    final StatisticsMonthFragment fragment;

    StatisticsMonthArrowTopListener(StatisticsMonthFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.statistics_month_arrow_top();
    }
}
