package com.hs.yjseller.icenter.aboutus;

import android.view.View;

final class o implements View.OnClickListener {

    private final FeedbackActivity_ activity;

    o(FeedbackActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.back();
    }
}
