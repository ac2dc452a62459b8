package com.hs.yjseller.webview;

import android.view.View;

/**
 * Sends taps on the shared-profit button to sharedProfitClick, which, like rightClick, passes the
 * button mask to the page's "onShare".
 */
class SharedProfitClickListener implements View.OnClickListener {
    final BaseWebViewActivity activity;

    SharedProfitClickListener(BaseWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.sharedProfitClick();
    }
}
