/*
 * Shared holder that turns its message text into a 256 by 256 QR code and saves it. getInstance
 * creates one object on first use and swaps in the caller's context on every call, so errors and
 * toasts go to the most recent caller. Callers set message through the chained setters before
 * calling saveQRCode. saveQRCode calls encode, writes the bitmap through FileHelper when it is
 * non-null and not recycled, then toasts either the saved path or a failure notice.
 */
package com.hs.yjseller.share_sdk.qrcode;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.hs.yjseller.utils.D;
import com.hs.yjseller.utils.FileHelper;
import com.hs.yjseller.utils.ToastUtil;
import com.hs.yjseller.utils.Util;

public class QRCodeObject {
    /**
     * Created on the first getInstance call and kept in this static field, together with the
     * Context it last received.
     */
    private static QRCodeObject object;
    private final int QRCODE_WIDTH = 256;
    private final int QRCODE_HEIGHT = 256;
    private String title;
    private String subtitle;
    private String message;
    private String imageUrl;
    private Bitmap bitmap;
    private Context context;

    private static final String CREATE_QRCODE_ACTION = "com.hs.yjseller.action.CREATE_QRCODE";

    private QRCodeObject(Context context) {
        this.context = context;
    }

    /**
     * Each call replaces the stored context with the given one.
     */
    public static QRCodeObject getInstance(Context context) {
        if (object == null) {
            object = new QRCodeObject(context);
        }
        object.context = context;
        return object;
    }

    public String getTitle() {
        return title;
    }

    public QRCodeObject setTitle(String title) {
        this.title = title;
        return this;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public QRCodeObject setSubtitle(String subtitle) {
        this.subtitle = subtitle;
        return this;
    }

    public String getMessage() {
        return message;
    }

    public QRCodeObject setMessage(String message) {
        this.message = message;
        return this;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public QRCodeObject setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
        return this;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public QRCodeObject setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        return this;
    }

    /**
     * Always encodes at the fixed 256 px size; encode's parameters shadow the same-named fields.
     */
    public void saveQRCode() {
        Bitmap bmp = encode(QRCODE_WIDTH, QRCODE_HEIGHT);
        String saveResult = null;
        if (bmp != null && !bmp.isRecycled()) {
            saveResult = FileHelper.saveBitmapToFileSystem(bmp);
        }
        // An empty message makes encode return null, so saveResult stays null and the failure
        // toast follows the error.
        String toast = Util.isEmpty(saveResult) ? "保存失败" : "已保存至 " + saveResult;
        ToastUtil.show(context, toast);
    }

    /**
     * Encodes the message field. Each BitMatrix cell becomes one black or white pixel, so the 256
     * px size makes 65,536 setPixel calls.
     */
    public Bitmap encode(int QRCODE_WIDTH, int QRCODE_HEIGHT) {
        Bitmap resultBitmap = null;

        if (Util.isEmpty(message)) {
            D.showError(context, "无效的链接！！");
        } else {
            QRCodeWriter writer = new QRCodeWriter();
            try {
                BitMatrix bitMatrix = writer.encode(message, BarcodeFormat.QR_CODE, QRCODE_WIDTH, QRCODE_HEIGHT);
                int w = QRCODE_WIDTH, h = QRCODE_HEIGHT;
                resultBitmap = Bitmap.createBitmap(QRCODE_WIDTH, QRCODE_HEIGHT, Bitmap.Config.ARGB_8888);
                for (int i = 0; i < w; i++) {
                    for (int j = 0; j < h; j++) {
                        resultBitmap.setPixel(i, j, bitMatrix.get(i, j) ? Color.BLACK : Color.WHITE);
                    }
                }

            } catch (WriterException e) {
                // resultBitmap is still null here, because it is assigned only after writer.encode
                // returns.
                e.printStackTrace();
            }
        }

        return resultBitmap;
    }

}
