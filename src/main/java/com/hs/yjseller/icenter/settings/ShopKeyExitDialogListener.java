/*
 * Finishes ShopKeyActivity whichever button of the dialog is pressed, because the button index is
 * not checked.
 */
package com.hs.yjseller.icenter.settings;

import android.content.DialogInterface;

class ShopKeyExitDialogListener implements DialogInterface.OnClickListener {

    final ShopKeyActivity activity;

    ShopKeyExitDialogListener(ShopKeyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
