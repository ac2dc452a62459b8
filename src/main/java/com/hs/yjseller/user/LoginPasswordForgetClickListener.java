/*
 * Calls forgetPwd() on the held LoginPasswordActivity when the forget-password view is clicked.
 */
package com.hs.yjseller.user;

import android.view.View;

class LoginPasswordForgetClickListener implements View.OnClickListener {

    final LoginPasswordActivity activity;

    LoginPasswordForgetClickListener(LoginPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.forgetPwd();
    }
}
