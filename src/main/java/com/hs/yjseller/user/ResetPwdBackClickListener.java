/*
 * When the view it listens on is clicked, it closes the held ResetPwdActivity_ by calling its
 * finish().
 */
package com.hs.yjseller.user;

import android.view.View;

final class ResetPwdBackClickListener implements View.OnClickListener {

    private final ResetPwdActivity_ activity;

    ResetPwdBackClickListener(ResetPwdActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
