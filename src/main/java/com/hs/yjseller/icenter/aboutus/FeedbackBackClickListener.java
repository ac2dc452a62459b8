/*
 * Forwards every click on the view it is attached to to back() on the FeedbackActivity_ instance
 * given at construction.
 */
package com.hs.yjseller.icenter.aboutus;

import android.view.View;

final class FeedbackBackClickListener implements View.OnClickListener {

    private final FeedbackActivity_ activity;

    FeedbackBackClickListener(FeedbackActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.back();
    }
}
