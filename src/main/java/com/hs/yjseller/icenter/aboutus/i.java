package com.hs.yjseller.icenter.aboutus;

import android.view.View;

final class i implements View.OnClickListener {

    private final AboutUsActivity_ activity;

    i(AboutUsActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.function();
    }
}
