package com.hs.yjseller.common.task;

import android.graphics.Bitmap;

import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.share_sdk.qrcode.CaptureActivity;
import com.hs.yjseller.task.ITask;

/** Reads the QR code in a picture; succeeds with its text, fails when the picture holds none. */
public class DecodeImageTask extends ITask {

    private Bitmap bitmap;

    public DecodeImageTask(int flag, Bitmap bitmap) {
        super(flag);
        this.bitmap = bitmap;
    }

    @Override
    public MSG doTask() {
        String text = bitmap == null ? null : CaptureActivity.decode(bitmap);
        if (text == null) {
            return new MSG(false, "未发现二维码").setIsCallSuperRefreshUI(false);
        }
        return new MSG(true, (Object) text);
    }
}
