package com.hs.yjseller.statistics;

import android.view.View;

class cf implements View.OnClickListener {
    final StatisticsYearFragment fragment;

    cf(StatisticsYearFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.statistics_year_arrow_top();
    }
}
