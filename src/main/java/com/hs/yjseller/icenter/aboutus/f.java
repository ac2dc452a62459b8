package com.hs.yjseller.icenter.aboutus;

import android.view.View;

final class f implements View.OnClickListener {

    private final AboutUsActivity_ activity;

    f(AboutUsActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.feedback();
    }
}
