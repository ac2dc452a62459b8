package com.hs.yjseller.statistics;

import android.view.View;

class bx implements View.OnClickListener {
    final StatisticsTodayFragment fragment;

    bx(StatisticsTodayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.statistics_today_arrow_top();
    }
}
