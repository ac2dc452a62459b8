/*
 * Calls commit() on its LoginPasswordActivity_ when the login view is clicked, submitting the
 * password form.
 */
package com.hs.yjseller.user;

import android.view.View;

final class LoginPasswordLoginClickListener implements View.OnClickListener {

    private final LoginPasswordActivity_ activity;

    LoginPasswordLoginClickListener(LoginPasswordActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.commit();
    }
}
