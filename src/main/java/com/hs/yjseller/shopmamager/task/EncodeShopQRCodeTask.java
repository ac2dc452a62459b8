/*
 * Turns a message string into a QR code bitmap of the requested width and height. The bitmap is
 * returned in an MSG and also saved to the file system. IQRCodeWriter produces a BitMatrix, and
 * each cell is painted black or white into an ARGB_8888 bitmap. The saved file is named after the
 * MD5 of the query part of the message read as a URI.
 */
package com.hs.yjseller.shopmamager.task;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.share_sdk.qrcode.IQRCodeWriter;
import com.hs.yjseller.task.ITask;
import com.hs.yjseller.utils.FileHelper;
import com.hs.yjseller.utils.MD5Util;

import java.net.URI;
import java.net.URISyntaxException;

public class EncodeShopQRCodeTask extends ITask {
    private String message;
    private int width;
    private int height;

    public EncodeShopQRCodeTask(int tag, String message, int width, int height) {
        super(tag);
        this.message = message;
        this.width = width;
        this.height = height;
    }

    @Override
    public MSG doTask() {
        IQRCodeWriter writer = new IQRCodeWriter();
        MSG msg;
        try {
            BitMatrix bitMatrix = writer.encode(message, BarcodeFormat.QR_CODE, width, height);
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            // The outer loop walks x from 0 to width and the inner loop walks y, so
            // bitMatrix.get(i, j) and setPixel(i, j) both take (x, y), and every pixel is written
            // once.
            for(int i = 0; i < width; i++){
                for(int j = 0; j < height; j++){
                    bitmap.setPixel(i, j, bitMatrix.get(i, j) ? Color.BLACK : Color.WHITE);
                }
            }
            // The successful result is built before the file save, so a message that cannot be
            // parsed as a URI still returns the bitmap and only loses the saved copy.
            msg  = new MSG(true, bitmap);

            try {
                FileHelper.saveBitmapToFileSystem(bitmap, MD5Util.md5(new URI(message).getQuery()));
            } catch (URISyntaxException e) {
                e.printStackTrace();
            }
        } catch (WriterException e) {
            e.printStackTrace();
            // A failed encoding returns a failure MSG with a null bitmap, and nothing is saved.
            msg = new MSG(false, null);
        }
        return msg;
    }
}
