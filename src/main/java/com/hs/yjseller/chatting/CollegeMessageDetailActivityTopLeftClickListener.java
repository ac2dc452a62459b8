package com.hs.yjseller.chatting;

import android.view.View;

/**
 * Back steps through the page history first; the screen closes when none is left.
 */
class CollegeMessageDetailActivityTopLeftClickListener implements View.OnClickListener {
    final CollegeMessageDetailActivity activity;

    CollegeMessageDetailActivityTopLeftClickListener(CollegeMessageDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.getWebview().canGoBack()) {
            activity.getWebview().goBack();
        } else {
            activity.finish();
        }
    }
}
