/*
 * On click, clears the login_tel field of LoginByPsdActivity by setting its text to empty.
 */
package com.hs.yjseller.user;

import android.view.View;

class LoginByPsdCancelClickListener implements View.OnClickListener {

    final LoginByPsdActivity activity;

    LoginByPsdCancelClickListener(LoginByPsdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.login_tel.setText("");
    }
}
