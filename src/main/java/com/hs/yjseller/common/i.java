package com.hs.yjseller.common;

import android.view.View;

final class i implements View.OnClickListener {

    private final CommonWebShareActivity_ activity;

    i(CommonWebShareActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.common_toplayout_right();
    }
}
