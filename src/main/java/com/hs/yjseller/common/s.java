package com.hs.yjseller.common;

import android.view.View;

final class s implements View.OnClickListener {

    private final OpenUrlActivity_ activity;

    s(OpenUrlActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.common_toplayout_left();
    }
}
