package com.hs.yjseller.webview;

import android.view.View;

/**
 * Sends taps on the right title bar button to the activity's rightClick, which passes the button
 * mask to the page's "onShare".
 */
class RightBtnClickListener implements View.OnClickListener {
    final BaseWebViewActivity activity;

    RightBtnClickListener(BaseWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.rightClick();
    }
}
