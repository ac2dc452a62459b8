/*
 * Finishes the held CaptureActivity when the dialog it is attached to is cancelled, for example by
 * the back key, so the capture screen closes along with the dialog.
 */
package com.hs.yjseller.share_sdk.qrcode;

import android.content.DialogInterface;

/**
 * Closes the capture activity when a dialog is cancelled.
 *
 */
class CaptureFinishOnCancelListener implements DialogInterface.OnCancelListener {
    final com.hs.yjseller.share_sdk.qrcode.CaptureActivity captureActivity;

    CaptureFinishOnCancelListener(CaptureActivity captureActivity) {
        this.captureActivity = captureActivity;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        captureActivity.finish();
    }

}
