package com.hs.yjseller.college;

import android.view.View;

final class k implements View.OnClickListener {

    private final CollegeArticleActivity_ activity;

    k(CollegeArticleActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
