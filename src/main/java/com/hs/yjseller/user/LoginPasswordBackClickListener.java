/*
 * Closes the LoginPasswordActivity it holds by calling finish() when its view is clicked.
 */
package com.hs.yjseller.user;

import android.view.View;

class LoginPasswordBackClickListener implements View.OnClickListener {

    final LoginPasswordActivity activity;

    LoginPasswordBackClickListener(LoginPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
