/*
 * Closes the whole page on tap, skipping any web history that back() would walk through first.
 */
package com.hs.yjseller.webview;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
    final BaseWebViewActivity activity;

    CloseClickListener(BaseWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
