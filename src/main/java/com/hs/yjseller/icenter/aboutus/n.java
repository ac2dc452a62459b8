package com.hs.yjseller.icenter.aboutus;

import android.view.View;

final class n implements View.OnClickListener {

    private final FeedbackActivity_ activity;

    n(FeedbackActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.send();
    }
}
