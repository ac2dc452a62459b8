package com.hs.yjseller.user;

import android.view.View;

final class x implements View.OnClickListener {

    private final ModifyPasswordActivty_ activity;

    x(ModifyPasswordActivty_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.commit();
    }
}
