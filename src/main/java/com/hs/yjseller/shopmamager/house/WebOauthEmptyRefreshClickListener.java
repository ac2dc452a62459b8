/*
 * Passes the click to emptyRefreshClick, which swaps the error layout for the WebView and reloads
 * the last or starting url.
 */
package com.hs.yjseller.shopmamager.house;

import android.view.View;

/**
 * Empty page: loads the authorisation page again.
 */
class WebOauthEmptyRefreshClickListener implements View.OnClickListener {
    final WebOauthActivity_3_0_ activity;

    WebOauthEmptyRefreshClickListener(WebOauthActivity_3_0_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.emptyRefreshClick();
    }
}
