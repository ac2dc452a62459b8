/*
 * A click calls PasswordForgetActivity.sendCode; the clicked view is not looked at, so one
 * instance can serve any button.
 */
package com.hs.yjseller.icenter.settings;

import android.view.View;

class PasswordForgetSendCodeClickListener implements View.OnClickListener {

    final PasswordForgetActivity activity;

    PasswordForgetSendCodeClickListener(PasswordForgetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.sendCode();
    }
}
