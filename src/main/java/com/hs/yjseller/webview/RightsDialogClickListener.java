/*
 * Answers the rights dialog by calling shopEditRightsInfo(false) on the activity held by the
 * owning RightsClickListener.
 */
package com.hs.yjseller.webview;

import android.content.DialogInterface;

class RightsDialogClickListener implements DialogInterface.OnClickListener {

    final RightsClickListener rightsClickListener;

    RightsDialogClickListener(RightsClickListener listener) {
        this.rightsClickListener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (which) {
            // -1 is DialogInterface.BUTTON_POSITIVE; any other button causes no call.
            case -1:
                this.rightsClickListener.webViewWithNative.shopEditRightsInfo(false);
            default:
        }
    }
}
