package com.hs.yjseller.view;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

/**
 * Delivers the composed bitmap to the listener on the main thread.
 */
class DrawHandler extends Handler {
    final CombinationImageView view;

    DrawHandler(CombinationImageView view) {
        this.view = view;
    }

    @Override
    public void handleMessage(Message msg) {
        if (view.mListener != null) {
            view.mListener.afterDraw((Bitmap) msg.obj);
        }
    }
}
