/*
 * Click handler that closes the account security screen by calling finish on it, and does nothing
 * else.
 */
package com.hs.yjseller.icenter.settings;

import android.view.View;

class BackButtonClickListener implements View.OnClickListener {

    final AccountSecurityActivity activity;

    BackButtonClickListener(AccountSecurityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
