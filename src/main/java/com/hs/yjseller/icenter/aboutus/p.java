package com.hs.yjseller.icenter.aboutus;

import android.view.View;

final class p implements View.OnClickListener {

    private final FunctionActivity_ activity;

    p(FunctionActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.common_toplayout_left();
    }
}
