/*
 * Calls doSave on ShopKeyActivity for any button of the dialog it is attached to, since the button
 * index is ignored.
 */
package com.hs.yjseller.icenter.settings;

import android.content.DialogInterface;

class ShopKeySaveDialogListener implements DialogInterface.OnClickListener {

    final ShopKeyActivity activity;

    ShopKeySaveDialogListener(ShopKeyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.doSave();
    }
}
