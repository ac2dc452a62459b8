/*
 * On click, calls checkLogin() on the held LoginByPsdActivity to check and submit the login.
 */
package com.hs.yjseller.user;

import android.view.View;

class LoginByPsdCommitClickListener implements View.OnClickListener {

    final LoginByPsdActivity activity;

    LoginByPsdCommitClickListener(LoginByPsdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.checkLogin();
    }
}
