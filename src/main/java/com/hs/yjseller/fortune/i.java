package com.hs.yjseller.fortune;

import android.view.View;

final class i implements View.OnClickListener {

    private final FortuneArticleActivity_ activity;

    i(FortuneArticleActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.rightClick();
    }
}
