package com.hs.yjseller.statistics;

import android.view.View;

class cg implements View.OnClickListener {
    final StatisticsYearFragment fragment;

    cg(StatisticsYearFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.statistics_year_arrow_bottom();
    }
}
