/*
 * Closes its LoginPasswordActivity_ via finish() when the top-left view is clicked, leaving the
 * password screen.
 */
package com.hs.yjseller.user;

import android.view.View;

final class LoginPasswordTopLeftClickListener implements View.OnClickListener {

    private final LoginPasswordActivity_ activity;

    LoginPasswordTopLeftClickListener(LoginPasswordActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
