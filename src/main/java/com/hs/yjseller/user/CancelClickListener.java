/*
 * On click, clears BindPhoneActivity's phone_number field by setting its text to empty.
 */
package com.hs.yjseller.user;

import android.view.View;

class CancelClickListener implements View.OnClickListener {

    final BindPhoneActivity activity;

    CancelClickListener(BindPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.phone_number.setText("");
    }
}
