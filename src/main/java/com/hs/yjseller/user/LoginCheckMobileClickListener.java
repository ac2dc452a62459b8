/*
 * Calls checkMobile() on its LoginActivity_ when clicked, so that activity checks the entered
 * number.
 */
package com.hs.yjseller.user;

import android.view.View;

final class LoginCheckMobileClickListener implements View.OnClickListener {

    private final LoginActivity_ activity;

    LoginCheckMobileClickListener(LoginActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.checkMobile();
    }
}
