/*
 * Closes the ChangeBindPhoneActivity it was built with whenever the clicked view fires, with no
 * other check.
 */
package com.hs.yjseller.icenter;

import android.view.View;

class ChangeBindPhoneBackListener implements View.OnClickListener {

    final ChangeBindPhoneActivity activity;

    ChangeBindPhoneBackListener(ChangeBindPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
