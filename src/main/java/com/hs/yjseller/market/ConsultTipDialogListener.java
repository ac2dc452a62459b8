package com.hs.yjseller.market;

import android.content.DialogInterface;

/**
 * "电话联系" (left) offers the shop's numbers; "知道了" just closes the tip, and its dismissal ends the screen.
 */
class ConsultTipDialogListener implements DialogInterface.OnClickListener {
    final ConsultTransitActivity activity;

    ConsultTipDialogListener(ConsultTransitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_NEGATIVE) {
            activity.isPhoneDialogShown = true;
            activity.showMutilPhoneDialog();
        }
    }
}
