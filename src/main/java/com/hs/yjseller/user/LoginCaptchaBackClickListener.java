package com.hs.yjseller.user;

import android.view.View;

final class n implements View.OnClickListener {

    private final LoginCaptchaActivity_ activity;

    n(LoginCaptchaActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.back();
    }
}
