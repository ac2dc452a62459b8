/*
 * Calls forgetPwd() on its LoginPasswordActivity_ when the forget-password view is clicked,
 * starting password recovery.
 */
package com.hs.yjseller.user;

import android.view.View;

final class LoginPasswordViewForgetClickListener implements View.OnClickListener {

    private final LoginPasswordActivity_ activity;

    LoginPasswordViewForgetClickListener(LoginPasswordActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.forgetPwd();
    }
}
