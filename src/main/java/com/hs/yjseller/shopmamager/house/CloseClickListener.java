/*
 * Forwards a click on the view it is set on to the web authorisation activity's closeClick
 * handler.
 */
package com.hs.yjseller.shopmamager.house;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
    final WebOauthActivity_ activity;

    CloseClickListener(WebOauthActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.closeClick();
    }
}
