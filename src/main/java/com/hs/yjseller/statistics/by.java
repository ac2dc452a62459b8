package com.hs.yjseller.statistics;

import android.view.View;

class by implements View.OnClickListener {
    final StatisticsTodayFragment fragment;

    by(StatisticsTodayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.statistics_today_arrow_bottom();
    }
}
