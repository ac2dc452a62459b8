package com.hs.yjseller.share_sdk.qrcode;

import android.view.View;

/**
 * Saves the QR page as a picture (top-right button).
 */
class e implements View.OnClickListener {
    final CreatedQRCodeActivity_ activity;

    e(CreatedQRCodeActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.save();
    }
}
