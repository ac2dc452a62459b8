package com.hs.yjseller.user;

import android.view.View;

final class t implements View.OnClickListener {

    private final LoginPasswordActivity_ activity;

    t(LoginPasswordActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.commit();
    }
}
