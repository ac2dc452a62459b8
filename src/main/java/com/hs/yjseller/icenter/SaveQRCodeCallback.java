package com.hs.yjseller.icenter;

import com.hs.yjseller.utils.ImageUtils;

/**
 * The QR code page has been written to the album (the toast comes from ImageUtils): the progress
 * dialog shown by save() goes.
 */
class SaveQRCodeCallback implements ImageUtils.saveBitmapToCamera {

    final ShareQRCodeTypesActivity activity;

    SaveQRCodeCallback(ShareQRCodeTypesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSaveBitmapToCameraCallback(String file) {
        activity.dismissProgressDialog();
    }
}
