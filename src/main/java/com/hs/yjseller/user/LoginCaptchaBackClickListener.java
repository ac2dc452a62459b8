/*
 * Calls back() on its LoginCaptchaActivity_ for a click, leaving what going back does to that
 * activity.
 */
package com.hs.yjseller.user;

import android.view.View;

final class LoginCaptchaBackClickListener implements View.OnClickListener {

    private final LoginCaptchaActivity_ activity;

    LoginCaptchaBackClickListener(LoginCaptchaActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.back();
    }
}
