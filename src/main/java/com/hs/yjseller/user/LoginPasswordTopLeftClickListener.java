package com.hs.yjseller.user;

import android.view.View;

final class s implements View.OnClickListener {

    private final LoginPasswordActivity_ activity;

    s(LoginPasswordActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
