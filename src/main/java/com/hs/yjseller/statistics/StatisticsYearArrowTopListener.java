/*
 * Forwards a click on the view it is set on to the owning fragment's statistics_year_arrow_top
 * method, holding no other state.
 */
package com.hs.yjseller.statistics;

import android.view.View;

class StatisticsYearArrowTopListener implements View.OnClickListener {
    final StatisticsYearFragment fragment;

    StatisticsYearArrowTopListener(StatisticsYearFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.statistics_year_arrow_top();
    }
}
