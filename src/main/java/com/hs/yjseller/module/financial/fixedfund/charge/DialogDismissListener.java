/*
 * Dialog button listener that dismisses the dialog whose button was clicked, for any button index
 * passed in which.
 */
package com.hs.yjseller.module.financial.fixedfund.charge;

import android.content.DialogInterface;

class DialogDismissListener implements DialogInterface.OnClickListener {
    
    final EditCardActivity activity;
    
    DialogDismissListener(EditCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        dialog.dismiss();
    }

}
