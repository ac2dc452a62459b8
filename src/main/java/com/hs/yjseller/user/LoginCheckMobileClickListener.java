package com.hs.yjseller.user;

import android.view.View;

final class j implements View.OnClickListener {

    private final LoginActivity_ activity;

    j(LoginActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.checkMobile();
    }
}
