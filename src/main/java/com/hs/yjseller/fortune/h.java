package com.hs.yjseller.fortune;

import android.view.View;

final class h implements View.OnClickListener {

    private final FortuneArticleActivity_ activity;

    h(FortuneArticleActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
