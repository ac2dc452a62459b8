package com.hs.yjseller.statistics;

import android.view.View;

class cj implements View.OnClickListener {
    final ThisMonthFragment fragment;

    cj(ThisMonthFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.this_month_arrow_top();
    }
}
