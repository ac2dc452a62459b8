/*
 * Sends a click to ValidBindPhoneActivity.next(), which does the step's checking and moves on.
 */
package com.hs.yjseller.icenter;

import android.view.View;

class NextClickListener implements View.OnClickListener {

    final ValidBindPhoneActivity activity;

    NextClickListener(ValidBindPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.next();
    }
}
