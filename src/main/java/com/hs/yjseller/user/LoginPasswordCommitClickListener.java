/*
 * Calls commit() on the held LoginPasswordActivity when its view is clicked, submitting the
 * entered password.
 */
package com.hs.yjseller.user;

import android.view.View;

class LoginPasswordCommitClickListener implements View.OnClickListener {

    final LoginPasswordActivity activity;

    LoginPasswordCommitClickListener(LoginPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.commit();
    }
}
