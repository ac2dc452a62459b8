/*
 * Closes the LoginByPsdActivity it holds, via finish(), when its view is clicked.
 */
package com.hs.yjseller.user;

import android.view.View;

class LoginByPsdBackClickListener implements View.OnClickListener {

    final LoginByPsdActivity activity;

    LoginByPsdBackClickListener(LoginByPsdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
