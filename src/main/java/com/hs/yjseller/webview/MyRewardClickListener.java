package com.hs.yjseller.webview;

import android.view.View;

/**
 * Sends taps on the "my reward" title bar button to the activity's myRewardClick, which records
 * the tap and starts the reward flow.
 */
class MyRewardClickListener implements View.OnClickListener {
    final BaseWebViewActivity activity;

    MyRewardClickListener(BaseWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.myRewardClick();
    }
}
