/*
 * Click handler for Next. Each click is passed to PasswordForgetActivity.next.
 */
package com.hs.yjseller.icenter.settings;

import android.view.View;

class NextClickListener implements View.OnClickListener {

    final PasswordForgetActivity activity;

    NextClickListener(PasswordForgetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.next();
    }
}
