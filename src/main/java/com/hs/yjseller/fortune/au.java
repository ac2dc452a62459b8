package com.hs.yjseller.fortune;

import android.view.View;

final class au implements View.OnClickListener {

    private final FortuneNoincomeActivity_ activity;

    au(FortuneNoincomeActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
