/*
 * Receives the result of loading the small icon URL and puts the bitmap into
 * CreatedQRCodeActivity's small icon view. The start, failure and cancel callbacks do nothing, so
 * a failed load leaves that view as it was.
 */
package com.hs.yjseller.share_sdk.qrcode;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

class CreatedQRCodeImageListener implements ImageLoadingListener {
    final CreatedQRCodeActivity createdQRCodeActivity;

    CreatedQRCodeImageListener(CreatedQRCodeActivity createdQRCodeActivity) {
        this.createdQRCodeActivity = createdQRCodeActivity;
    }

    @Override
    public void onLoadingStarted(String s, View view) {

    }

    @Override
    public void onLoadingFailed(String s, View view, FailReason failReason) {

    }

    @Override
    public void onLoadingComplete(String s, View view, Bitmap loadedImage) {
        // loadImage was given no target view, so the bitmap is set on the activity's
        // package-visible field.
        createdQRCodeActivity.create_qrcode_smallicon.setImageBitmap(loadedImage);
    }

    @Override
    public void onLoadingCancelled(String s, View view) {

    }
}
