package com.hs.yjseller.user;

import android.view.View;

final class e implements View.OnClickListener {

    private final ForgetPwdActivity_ activity;

    e(ForgetPwdActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.next();
    }
}
