package com.hs.yjseller.user;

import android.view.View;

final class ab implements View.OnClickListener {

    private final RegisterActivity_ activity;

    ab(RegisterActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
