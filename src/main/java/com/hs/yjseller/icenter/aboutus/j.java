package com.hs.yjseller.icenter.aboutus;

import android.view.View;

final class j implements View.OnClickListener {

    private final AboutUsActivity_ activity;

    j(AboutUsActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.newDetail();
    }
}
