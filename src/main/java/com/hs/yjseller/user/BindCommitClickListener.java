/*
 * On click, asks the held BindPhoneActivity to run checkBind() for the entered number.
 */
package com.hs.yjseller.user;

import android.view.View;

class BindCommitClickListener implements View.OnClickListener {

    final BindPhoneActivity activity;

    BindCommitClickListener(BindPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.checkBind();
    }
}
