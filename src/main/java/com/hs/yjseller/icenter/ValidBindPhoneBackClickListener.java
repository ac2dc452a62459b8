/*
 * Finishes the ValidBindPhoneActivity it holds whenever the clicked view fires, with no other
 * check.
 */
package com.hs.yjseller.icenter;

import android.view.View;

class ValidBindPhoneBackClickListener implements View.OnClickListener {

    final ValidBindPhoneActivity activity;

    ValidBindPhoneBackClickListener(ValidBindPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
