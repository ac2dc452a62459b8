/*
 * Gives the shop key dialog a button listener whose click does nothing, leaving ShopKeyActivity
 * and its input unchanged.
 */
package com.hs.yjseller.icenter.settings;

import android.content.DialogInterface;

class ShopKeyCancelDialogListener implements DialogInterface.OnClickListener {

    final ShopKeyActivity activity;

    ShopKeyCancelDialogListener(ShopKeyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
