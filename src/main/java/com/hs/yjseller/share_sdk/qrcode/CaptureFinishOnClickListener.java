/*
 * Finishes the held CaptureActivity when any button of its dialog is clicked; the button index
 * passed to onClick is not checked, so every button closes the capture screen.
 */
package com.hs.yjseller.share_sdk.qrcode;

import android.content.DialogInterface;

/**
 * Closes the capture activity when a dialog button is clicked.
 *
 */
class CaptureFinishOnClickListener implements DialogInterface.OnClickListener {
    final com.hs.yjseller.share_sdk.qrcode.CaptureActivity captureActivity;

    CaptureFinishOnClickListener(CaptureActivity captureActivity) {
        this.captureActivity = captureActivity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        captureActivity.finish();
    }

}
