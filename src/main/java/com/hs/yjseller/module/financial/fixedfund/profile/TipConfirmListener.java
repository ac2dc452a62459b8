/*
 * Dialog button handler that closes the dialog whichever button was pressed, and changes nothing
 * in the activity.
 */
package com.hs.yjseller.module.financial.fixedfund.profile;

import android.content.DialogInterface;

class TipConfirmListener implements DialogInterface.OnClickListener {
    final FxFdProfileActivity activity;

    TipConfirmListener(FxFdProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
