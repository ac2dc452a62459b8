package com.hs.yjseller.user;

import android.view.View;

final class c implements View.OnClickListener {

    private final ForgetPwdActivity_ activity;

    c(ForgetPwdActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
