package com.hs.yjseller.user;

import android.view.View;

final class w implements View.OnClickListener {

    private final ModifyPasswordActivty_ activity;

    w(ModifyPasswordActivty_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
