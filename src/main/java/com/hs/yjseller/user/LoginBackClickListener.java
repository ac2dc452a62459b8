/*
 * Closes the LoginActivity_ it was built with, via finish(), when its view is clicked.
 */
package com.hs.yjseller.user;

import android.view.View;

final class LoginBackClickListener implements View.OnClickListener {

    private final LoginActivity_ activity;

    LoginBackClickListener(LoginActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
