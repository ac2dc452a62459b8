/*
 * Handles a cancel click on one consult dialog: it dismisses the dialog it was built with, then
 * calls showToastMsgAndFinish with null, so no message text is passed.
 */
package com.hs.yjseller.market;

import android.app.Dialog;
import android.view.View;

class ConsultTransitCancelListener implements View.OnClickListener {
    final ConsultTransitActivity activity;
    final Dialog dialog;

    ConsultTransitCancelListener(ConsultTransitActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        activity.showToastMsgAndFinish(null);
    }
}
