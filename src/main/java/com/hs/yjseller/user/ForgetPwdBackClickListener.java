/*
 * Closes the ForgetPwdActivity_ it holds by calling finish() when its view is clicked.
 */
package com.hs.yjseller.user;

import android.view.View;

final class ForgetPwdBackClickListener implements View.OnClickListener {

    private final ForgetPwdActivity_ activity;

    ForgetPwdBackClickListener(ForgetPwdActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
