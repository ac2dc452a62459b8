package com.hs.yjseller.statistics;

import android.view.View;

class cc implements View.OnClickListener {
    final StatisticsWeekFragment fragment;

    cc(StatisticsWeekFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.statistics_week_arrow_bottom();
    }
}
