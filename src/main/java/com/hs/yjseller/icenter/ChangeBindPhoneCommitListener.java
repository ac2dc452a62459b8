/*
 * Sends a click to ChangeBindPhoneActivity.next(), so that activity alone decides what happens
 * when the change is committed.
 */
package com.hs.yjseller.icenter;

import android.view.View;

class ChangeBindPhoneCommitListener implements View.OnClickListener {

    final ChangeBindPhoneActivity activity;

    ChangeBindPhoneCommitListener(ChangeBindPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.next();
    }
}
