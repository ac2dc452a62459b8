package com.hs.yjseller.icenter;

import android.view.View;

final class a_2 implements View.OnClickListener {

    private final AccountYueActivity_ activity;

    a_2(AccountYueActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.common_toplayout_left();
    }
}
