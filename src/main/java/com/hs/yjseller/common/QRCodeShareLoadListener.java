/*
 * Image-load callback for sharing a link as a QR code: once the share image has loaded, it builds
 * a QRCodeObject from that bitmap, the activity's title and message and the link given at
 * construction, then starts encoding. If the image fails to load, only a failure toast is shown
 * and nothing is encoded.
 */
package com.hs.yjseller.common;

import android.graphics.Bitmap;
import android.view.View;

import com.hs.yjseller.thirdpat.qrcode.QRCodeObject;
import com.hs.yjseller.utils.ToastUtil;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * Opens the QR code of the link with the loaded image, title and message.
 */
class QRCodeShareLoadListener extends SimpleImageLoadingListener {
    private final CommonWebShareActivity activity;
    private final String linkUrl;

    QRCodeShareLoadListener(CommonWebShareActivity activity, String linkUrl) {
        this.activity = activity;
        this.linkUrl = linkUrl;
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        // The title and message are read from the activity when loading completes, not when this
        // listener was created, so later changes to them are used.
        QRCodeObject.getInstance(activity).setBitmap(loadedImage).setTitle(activity.title)
                .setSubtitle(activity.message).setMessage(linkUrl).startEncode();
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        ToastUtil.show(activity, "分享失败");
    }
}
