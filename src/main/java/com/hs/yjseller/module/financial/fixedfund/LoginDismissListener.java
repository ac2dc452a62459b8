/*
 * When the dialog is dismissed, passes the activity's DISMISS_TYPE to its login callback, so the
 * outcome stored before dismissal is what the callback receives.
 */
package com.hs.yjseller.module.financial.fixedfund;

import android.content.DialogInterface;

class LoginDismissListener implements DialogInterface.OnDismissListener {
    final FxFdBaseActivity activity;

    LoginDismissListener(FxFdBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        activity.onFxFdLoginCallBack(activity.DISMISS_TYPE);
    }
}
