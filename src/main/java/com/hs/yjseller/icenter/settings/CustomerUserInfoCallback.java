package com.hs.yjseller.icenter.settings;

import android.view.View;

class CustomerUserInfoCallback implements View.OnClickListener {

    final PasswordForgetActivity activity;

    CustomerUserInfoCallback(PasswordForgetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.sendCode();
    }
}
