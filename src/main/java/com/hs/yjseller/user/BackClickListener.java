/*
 * Closes the BindPhoneActivity it holds, via finish(), when its view is clicked.
 */
package com.hs.yjseller.user;

import android.view.View;

class BackClickListener implements View.OnClickListener {

    final BindPhoneActivity activity;

    BackClickListener(BindPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
