/*
 * Calls getCode() on its ForgetPwdActivity_ when the get-code view is clicked.
 */
package com.hs.yjseller.user;

import android.view.View;

final class ForgetPwdGetCodeClickListener implements View.OnClickListener {

    private final ForgetPwdActivity_ activity;

    ForgetPwdGetCodeClickListener(ForgetPwdActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.getCode();
    }
}
