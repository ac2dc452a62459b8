/*
 * Runs on the decode thread's looper. Each decode message carries a preview frame's luminance
 * bytes in obj, its width in arg1 and its height in arg2. The frame is turned a quarter turn,
 * decoded with the hints given at construction, and reported to the capture screen's handler:
 * success carries the Result, failure carries null. A quit message stops the looper.
 */
package com.hs.yjseller.share_sdk.qrcode.decoding;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.hs.yjseller.R;
import com.hs.yjseller.share_sdk.qrcode.CaptureActivity;

import java.util.Map;

final class DecodeHandler extends Handler {
    private final CaptureActivity activity;
    /**
     * One reader serves every frame, so it is reset after each attempt and no state carries over
     * to the next frame.
     */
    private final MultiFormatReader reader = new MultiFormatReader();

    DecodeHandler(CaptureActivity activity, Map<DecodeHintType, Object> hints) {
        this.activity = activity;
        reader.setHints(hints);
    }

    @Override
    public void handleMessage(Message message) {
        if (message.what == R.id.decode) {
            decode((byte[]) message.obj, message.arg1, message.arg2);
        } else if (message.what == R.id.quit) {
            // Stops this thread's looper, and any messages still queued are discarded.
            Looper.myLooper().quit();
        }
    }

    /** Decodes the luminance of a landscape preview frame turned upright (the preview shows it turned by 90), and tells the screen's handler. */
    private void decode(byte[] data, int width, int height) {
        byte[] rotated = new byte[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Pixel (x, y) of the width-by-height frame lands at row x, column height-1-y of
                // an image height pixels wide. For a 4x2 frame, (0,0) goes to index 1 and (3,1) to
                // index 6.
                rotated[x * height + height - y - 1] = data[x + y * width];
            }
        }
        Result result = null;
        try {
            // Width and height are passed swapped because the turned image is height wide and
            // width tall. The crop is the whole image and is not mirrored.
            result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(
                    new PlanarYUVLuminanceSource(rotated, height, width, 0, 0, height, width, false))));
        } catch (ReaderException e) {
        } finally {
            reader.reset();
        }
        // If the screen's handler is null, the result is dropped.
        Handler handler = activity.getHandler();
        if (handler != null) {
            Message.obtain(handler, result != null ? R.id.decode_succeeded : R.id.decode_failed, result).sendToTarget();
        }
    }
}
