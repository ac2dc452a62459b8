/*
 * Builds decode hints from a mode bit mask, then runs a looper thread whose DecodeHandler receives
 * the frames. Other threads call getHandler, which blocks on a one-shot latch until run has
 * created the handler. The thread must therefore be started before anyone waits on getHandler.
 */
package com.hs.yjseller.share_sdk.qrcode.decoding;

import android.os.Handler;
import android.os.Looper;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;
import com.hs.yjseller.share_sdk.qrcode.CaptureActivity;

import java.util.EnumMap;
import java.util.EnumSet;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

/** The thread that decodes preview frames; decodeMode says which formats (bar codes, QR codes or both). */
public final class DecodeThread extends Thread {
    public static final int BARCODE_MODE = 1;
    public static final int QRCODE_MODE = 2;
    /**
     * Equals 3, so both bit tests in the constructor pass.
     */
    public static final int ALL_MODE = BARCODE_MODE | QRCODE_MODE;

    private final CaptureActivity activity;
    private final Map<DecodeHintType, Object> hints = new EnumMap<DecodeHintType, Object>(DecodeHintType.class);
    private final CountDownLatch handlerInitLatch = new CountDownLatch(1);
    private Handler handler;

    public DecodeThread(CaptureActivity activity, int decodeMode) {
        this.activity = activity;
        EnumSet<BarcodeFormat> formats = EnumSet.noneOf(BarcodeFormat.class);
        if ((decodeMode & BARCODE_MODE) != 0) {
            formats.addAll(EnumSet.of(BarcodeFormat.UPC_A, BarcodeFormat.UPC_E, BarcodeFormat.EAN_13, BarcodeFormat.EAN_8,
                    BarcodeFormat.CODE_39, BarcodeFormat.CODE_93, BarcodeFormat.CODE_128, BarcodeFormat.ITF, BarcodeFormat.CODABAR));
        }
        if ((decodeMode & QRCODE_MODE) != 0) {
            formats.add(BarcodeFormat.QR_CODE);
        }
        // Only the formats picked above are tried. A mode with neither bit set leaves the set
        // empty.
        hints.put(DecodeHintType.POSSIBLE_FORMATS, formats);
    }

    public Handler getHandler() {
        try {
            // If the wait is interrupted, it ends early and the returned handler may still be
            // null.
            handlerInitLatch.await();
        } catch (InterruptedException e) {
        }
        return handler;
    }

    @Override
    public void run() {
        // Must come before the handler is built so that the handler binds to this thread's looper.
        Looper.prepare();
        handler = new DecodeHandler(activity, hints);
        // Runs only after handler is assigned, so threads released by the latch see it set.
        handlerInitLatch.countDown();
        // Blocks until a quit message stops the looper, and then run returns.
        Looper.loop();
    }
}
