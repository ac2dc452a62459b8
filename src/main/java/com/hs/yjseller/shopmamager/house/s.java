package com.hs.yjseller.shopmamager.house;

import android.view.View;

/**
 * Empty page: loads the authorisation page again.
 */
class s implements View.OnClickListener {
    final WebOauthActivity_3_0_ activity;

    s(WebOauthActivity_3_0_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.emptyRefreshClick();
    }
}
