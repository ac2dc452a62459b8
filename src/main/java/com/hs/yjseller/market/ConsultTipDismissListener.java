/*
 * Finishes the consult screen when the tip closes, except when its left button has set
 * isPhoneDialogShown and opened the phone list.
 */
package com.hs.yjseller.market;

import android.content.DialogInterface;

class ConsultTipDismissListener implements DialogInterface.OnDismissListener {
    final ConsultTransitActivity activity;

    ConsultTipDismissListener(ConsultTransitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (!activity.isPhoneDialogShown) {
            activity.finish();
        }
    }
}
