package com.hs.yjseller.user;

import android.view.View;

final class m implements View.OnClickListener {

    private final LoginCaptchaActivity_ activity;

    m(LoginCaptchaActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.resendCaptcha();
    }
}
