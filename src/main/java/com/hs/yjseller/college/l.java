package com.hs.yjseller.college;

import android.view.View;

final class l implements View.OnClickListener {

    private final CollegeArticleActivity_ activity;

    l(CollegeArticleActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.rightClick();
    }
}
