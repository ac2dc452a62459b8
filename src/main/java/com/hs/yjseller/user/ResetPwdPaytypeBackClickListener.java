/*
 * A click on the view it is attached to calls finish() on the ResetPwdActivity_ passed to its
 * constructor.
 */
package com.hs.yjseller.user;

import android.view.View;

final class ResetPwdPaytypeBackClickListener implements View.OnClickListener {

    private final ResetPwdActivity_ activity;

    ResetPwdPaytypeBackClickListener(ResetPwdActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
