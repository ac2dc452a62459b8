/*
 * Bridges an image load to the album save. A completed load passes its bitmap to the activity's
 * saveToalbum, and a failed load passes null, so saveToalbum must accept a null bitmap. Start and
 * cancel are ignored, so a cancelled load calls nothing.
 */
package com.hs.yjseller.module.fightgroup.activity;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

class SaveToAlbumLoadingListener implements ImageLoadingListener {
    final BaseGoodsDetActivity activity;

    SaveToAlbumLoadingListener(BaseGoodsDetActivity activity) {
        this.activity = activity;
    }

    public void onLoadingStarted(String s, View view) {

    }

    public void onLoadingFailed(String s, View view, FailReason failReason) {
        activity.saveToalbum(null);
    }

    public void onLoadingComplete(String s, View view, Bitmap loadedImage) {
        activity.saveToalbum(loadedImage);
    }

    public void onLoadingCancelled(String s, View view) {

    }
}
