package com.hs.yjseller.icenter.aboutus;

import android.view.View;

final class e implements View.OnClickListener {

    private final AboutUsActivity_ activity;

    e(AboutUsActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.aboutUs();
    }
}
