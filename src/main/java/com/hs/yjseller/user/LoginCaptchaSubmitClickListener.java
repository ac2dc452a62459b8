/*
 * Calls submit() on its LoginCaptchaActivity_ when the submit view is clicked, sending the entered
 * code.
 */
package com.hs.yjseller.user;

import android.view.View;

final class LoginCaptchaSubmitClickListener implements View.OnClickListener {

    private final LoginCaptchaActivity_ activity;

    LoginCaptchaSubmitClickListener(LoginCaptchaActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.submit();
    }
}
