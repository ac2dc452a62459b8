/*
 * Sends a click to ValidBindPhoneActivity.getCode(), leaving any input checks and the request to
 * the activity.
 */
package com.hs.yjseller.icenter;

import android.view.View;

class GetCodeClickListener implements View.OnClickListener {

    final ValidBindPhoneActivity activity;

    GetCodeClickListener(ValidBindPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.getCode();
    }
}
