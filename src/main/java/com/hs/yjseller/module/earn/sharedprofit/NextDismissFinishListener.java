/*
 * Dismiss listener used by the next button of the colour-button dialog: when that dialog closes,
 * it finishes its owner's SharedProfitDialog.
 */
package com.hs.yjseller.module.earn.sharedprofit;

import android.content.DialogInterface;

class NextDismissFinishListener implements DialogInterface.OnDismissListener {
    NextDismissFinishListener(ColorDialogCallback owner) {
        this.owner = owner;
    }

    public void onDismiss(DialogInterface dialogInterface) {
        this.owner.dialog.finish();
    }

    final ColorDialogCallback owner;
}
