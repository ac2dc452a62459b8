package com.hs.yjseller.statistics;

import android.view.View;

class ck implements View.OnClickListener {
    final ThisMonthFragment fragment;

    ck(ThisMonthFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.this_month_arrow_bottom();
    }
}
