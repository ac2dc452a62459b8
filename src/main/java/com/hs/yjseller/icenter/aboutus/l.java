package com.hs.yjseller.icenter.aboutus;

import android.view.View;

final class l implements View.OnClickListener {

    private final ClauseActivity_ activity;

    l(ClauseActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.back();
    }
}
