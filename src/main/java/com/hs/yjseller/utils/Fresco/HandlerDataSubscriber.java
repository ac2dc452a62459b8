/*
 * Bitmap subscriber that reports to a given Handler. A failed fetch sends an empty message with
 * what 0, and onNewResultImpl takes no action on a result.
 */
package com.hs.yjseller.utils.Fresco;

import android.graphics.Bitmap;
import android.os.Handler;

import com.facebook.datasource.DataSource;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;

final class HandlerDataSubscriber extends BaseBitmapDataSubscriber {
    final Handler handler;

    HandlerDataSubscriber(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void onNewResultImpl(Bitmap bitmap) {
    }

    @Override
    public void onFailureImpl(DataSource dataSource) {
        handler.sendEmptyMessage(0);
    }
}
