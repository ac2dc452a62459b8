/*
 * Any button of the location dialog just dismisses it; the activity passed in is not kept.
 */
package com.hs.yjseller.shopmamager.settings;

import android.content.DialogInterface;

class LocationDialogCallback implements DialogInterface.OnClickListener {
    LocationDialogCallback(ShopSettingSzdActivity activity) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
