package com.hs.yjseller.icenter.aboutus;

import android.view.View;

final class d implements View.OnClickListener {

    private final AboutUsActivity_ activity;

    d(AboutUsActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.checkVersion();
    }
}
