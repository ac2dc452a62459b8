package com.hs.yjseller.statistics;

import android.view.View;

class cb implements View.OnClickListener {
    final StatisticsWeekFragment fragment;

    cb(StatisticsWeekFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.statistics_week_arrow_top();
    }
}
