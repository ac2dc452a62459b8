/*
 * Image-load callback for sharing on Renren: the loaded bitmap is first saved to a file through
 * FileHelper, then published through RenrenObject with the activity's title followed by the link.
 * If the image cannot be loaded, a failure toast is shown and nothing is published.
 */
package com.hs.yjseller.common;

import android.graphics.Bitmap;
import android.view.View;

import com.hs.yjseller.thirdpat.renren.RenrenObject;
import com.hs.yjseller.utils.FileHelper;
import com.hs.yjseller.utils.ToastUtil;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * Publishes the title and link with the loaded image, saved to a file, on Renren.
 */
class RenrenShareLoadListener extends SimpleImageLoadingListener {
    private final CommonWebShareActivity activity;
    private final String linkUrl;

    RenrenShareLoadListener(CommonWebShareActivity activity, String linkUrl) {
        this.activity = activity;
        this.linkUrl = linkUrl;
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        // Title and link are joined with no separator, so a title "Sale" and a link "L" give
        // "SaleL"; the title is read when loading completes.
        RenrenObject.getInstance(activity).publishImg(activity, activity.title + linkUrl, FileHelper.saveBitmap(loadedImage));
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        ToastUtil.show(activity, "分享失败");
    }
}
