/*
 * Forwards a tap on the bound view to forgetPassword on the PasswordEditActivity_ it was built
 * with.
 */
package com.hs.yjseller.icenter.settings;

import android.view.View;

class ForgetPasswordClickListener implements View.OnClickListener {

    final PasswordEditActivity_ activity;

    ForgetPasswordClickListener(PasswordEditActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.forgetPassword();
    }
}
