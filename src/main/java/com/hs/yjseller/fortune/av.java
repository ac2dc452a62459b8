package com.hs.yjseller.fortune;

import android.view.View;

final class av implements View.OnClickListener {

    private final FortuneNoincomeActivity_ activity;

    av(FortuneNoincomeActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.rightClick();
    }
}
