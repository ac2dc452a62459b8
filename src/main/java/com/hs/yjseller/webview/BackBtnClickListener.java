/*
 * Forwards taps on the title bar's back button to the activity's back(), which steps back through
 * web history or finishes.
 */
package com.hs.yjseller.webview;

import android.view.View;

class BackBtnClickListener implements View.OnClickListener {
    final BaseWebViewActivity activity;

    BackBtnClickListener(BaseWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.back();
    }
}
