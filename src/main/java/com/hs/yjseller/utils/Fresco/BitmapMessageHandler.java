/*
 * Handler subclass whose handleMessage runs the default handling and then reads the message's obj
 * as a Bitmap.
 */
package com.hs.yjseller.utils.Fresco;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

final class BitmapMessageHandler extends Handler {

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        //利用Message把bitmap传递出来
        Bitmap bitmap = (Bitmap) msg.obj;
        //待使用
    }
}
