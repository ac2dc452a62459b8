package com.hs.yjseller.user;

import android.view.View;

final class ao implements View.OnClickListener {

    private final ResetPwdActivity_ activity;

    ao(ResetPwdActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
