package com.hs.yjseller.user;

import android.view.View;

final class r implements View.OnClickListener {

    private final LoginPasswordActivity_ activity;

    r(LoginPasswordActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.forgetPwd();
    }
}
