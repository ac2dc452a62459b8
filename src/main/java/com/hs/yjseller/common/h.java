package com.hs.yjseller.common;

import android.view.View;

final class h implements View.OnClickListener {

    private final CommonWebShareActivity_ activity;

    h(CommonWebShareActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.common_toplayout_left();
    }
}
