/*
 * A click on the view it is attached to calls getValidSms() on the BindPhoneActivity it was built
 * with.
 */
package com.hs.yjseller.user;

import android.view.View;

class SendCodeClickListener implements View.OnClickListener {

    final BindPhoneActivity activity;

    SendCodeClickListener(BindPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.getValidSms();
    }
}
