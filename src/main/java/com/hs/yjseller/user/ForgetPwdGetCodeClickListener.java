package com.hs.yjseller.user;

import android.view.View;

final class d implements View.OnClickListener {

    private final ForgetPwdActivity_ activity;

    d(ForgetPwdActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.getCode();
    }
}
