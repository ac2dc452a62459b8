/*
 * Calls resendCaptcha() on its LoginCaptchaActivity_ when the resend view is clicked, asking for a
 * new code.
 */
package com.hs.yjseller.user;

import android.view.View;

final class LoginCaptchaResendClickListener implements View.OnClickListener {

    private final LoginCaptchaActivity_ activity;

    LoginCaptchaResendClickListener(LoginCaptchaActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.resendCaptcha();
    }
}
