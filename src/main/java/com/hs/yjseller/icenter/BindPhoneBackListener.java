/*
 * Closes the BindPhoneActivity it was built with on any click of its view.
 */
package com.hs.yjseller.icenter;

import android.view.View;

class BindPhoneBackListener implements View.OnClickListener {

    final BindPhoneActivity activity;

    BindPhoneBackListener(BindPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
