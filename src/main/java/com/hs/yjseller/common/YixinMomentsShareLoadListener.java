package com.hs.yjseller.common;

import android.graphics.Bitmap;
import android.view.View;

import com.hs.yjseller.thirdpat.IShare;
import com.hs.yjseller.utils.ToastUtil;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * Shares the loaded image with the link to Yixin Moments.
 */
class YixinMomentsShareLoadListener extends SimpleImageLoadingListener {
    private final CommonWebShareActivity activity;
    private final String linkUrl;

    YixinMomentsShareLoadListener(CommonWebShareActivity activity, String linkUrl) {
        this.activity = activity;
        this.linkUrl = linkUrl;
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        IShare.getIShare().yixinLineTW(activity, activity.title, activity.message, linkUrl, loadedImage);
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        ToastUtil.show(activity, "分享失败");
    }
}
