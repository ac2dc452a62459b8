/*
 * Click listener that passes a tap on to CreatedQRCodeActivity_.close(), holding the activity for
 * as long as the view keeps the listener.
 */
package com.hs.yjseller.share_sdk.qrcode;

import android.view.View;

/**
 * Closes the QR page (top-left button).
 */
class CreatedQRCodeCloseClickListener implements View.OnClickListener {
    final CreatedQRCodeActivity_ activity;

    CreatedQRCodeCloseClickListener(CreatedQRCodeActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.close();
    }
}
