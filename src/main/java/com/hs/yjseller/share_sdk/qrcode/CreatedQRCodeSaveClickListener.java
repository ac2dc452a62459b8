package com.hs.yjseller.share_sdk.qrcode;

import android.view.View;

/**
 * Saves the QR page as a picture (top-right button).
 */
class CreatedQRCodeSaveClickListener implements View.OnClickListener {
    final CreatedQRCodeActivity_ activity;

    CreatedQRCodeSaveClickListener(CreatedQRCodeActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.save();
    }
}
