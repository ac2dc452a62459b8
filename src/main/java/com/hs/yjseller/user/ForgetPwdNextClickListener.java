/*
 * Calls next() on its ForgetPwdActivity_ when the next-step view is clicked.
 */
package com.hs.yjseller.user;

import android.view.View;

final class ForgetPwdNextClickListener implements View.OnClickListener {

    private final ForgetPwdActivity_ activity;

    ForgetPwdNextClickListener(ForgetPwdActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.next();
    }
}
