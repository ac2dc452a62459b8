/*
 * Composes one bitmap from three inputs: a goods image on top, a bottom image below it, and a QR
 * code over the bottom image's right side. The constructor stores the inputs and starts a
 * DrawRunnable on a new thread with this instance. prepare must run before drawAll, because
 * prepare scales the inputs to the screen width and allocates mResultBmp, which drawAll paints
 * onto.
 */
package com.hs.yjseller.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;

import com.hs.yjseller.utils.Util;

import java.lang.ref.WeakReference;

public class CombinationImageView {

    private int mResultWidth;
    private int mResultHeight;
    /**
     * Held weakly so this object does not keep the context alive; prepare casts it to Activity, so
     * an Activity must be passed.
     */
    WeakReference<Context> mContextRef;

    Bitmap mBmpGoods;
    Bitmap mBmpBottom;
    Bitmap mQrcodeBmp;
    private int mQrWidth;
    private Paint mPaint;

    Bitmap mResultBmp;

    Handler mHandler = new DrawHandler(this);

    CombinationImageView$IDrawListener mListener;

    public CombinationImageView(Context context, Bitmap bmpGoods, Bitmap bmpBottom, Bitmap bmpQrCode) {
        this.mContextRef = new WeakReference<>(context);
        this.mBmpGoods = bmpGoods;
        this.mBmpBottom = bmpBottom;
        this.mQrcodeBmp = bmpQrCode;

        // Work starts immediately, before the caller has a chance to call setDrawListener.
        new Thread(new DrawRunnable(this)).start();
    }

    final void initPaint() {
        mPaint = new Paint();
    }

    final void prepare() {
        this.mResultWidth = Util.getScreenWidth((Activity) mContextRef.get());
        // Both layers are forced to the screen width, upscaling too. Example: width 1080, goods
        // 800x600 becomes 1080x810, and bottom 720x240 becomes 1080x360.
        this.mBmpGoods = scaleBitmap(mBmpGoods, mResultWidth, true);
        this.mBmpBottom = scaleBitmap(mBmpBottom, mResultWidth, true);

        // The QR side is half the scaled bottom height: 360 gives 180.
        this.mQrWidth = (int) (mBmpBottom.getHeight() * 0.5f);
        this.mQrcodeBmp = scaleBitmap(mQrcodeBmp, mQrWidth, true);

        // Heights are stacked: 810 + 360 = 1170.
        this.mResultHeight = mBmpGoods.getHeight() + mBmpBottom.getHeight();
        this.mResultBmp = Bitmap.createBitmap(mResultWidth, mResultHeight, Bitmap.Config.ARGB_8888);
    }

    final void drawAll() {
        Canvas canvas = new Canvas(mResultBmp);

        canvas.drawColor(Color.WHITE);
        drawBmp(canvas, mBmpGoods, 0, 0, mPaint);
        drawBmp(canvas, mBmpBottom, 0, mBmpGoods.getHeight(), mPaint);

        // 二维码放在底图右侧
        int left = (int) (mResultWidth - mResultWidth * 0.16f - mQrWidth);
        // With the numbers above, left is 1080 - 172.8 - 180 = 727.2, truncated to 727, leaving a
        // 16% right margin. top is 1170 - (360 - 180) * 0.55 - 180 = 891, so 55% of the spare 180
        // px in the bottom band (99 px) lies under the code and 81 px above it.
        int top = (int) (mResultHeight - (mBmpBottom.getHeight() - mQrWidth) * 0.55f - mQrWidth);

        drawBmp(canvas, mQrcodeBmp, left, top, mPaint);
    }

    private Bitmap scaleBitmap(Bitmap bmp, int destWidth, boolean isForce) {
        if (bmp.getWidth() > destWidth || isForce) {
            // Height keeps the aspect ratio using integer math, multiplying before dividing: 600 *
            // 1080 / 800 = 810. With isForce false, a bitmap no wider than destWidth is returned
            // as is.
            return Bitmap.createScaledBitmap(bmp, destWidth, bmp.getHeight() * destWidth / bmp.getWidth(),
                    false);
        }

        return bmp;
    }

    private void drawBmp(Canvas canvas, Bitmap bmp, int left, int top, Paint paint) {
        if (bmp != null || !bmp.isRecycled()) {
            canvas.save();
            canvas.drawBitmap(bmp, left, top, paint);
            canvas.restore();
        }
    }

    final void recycleBmp(Bitmap bmp) {
        // The guard lets the same bitmap be passed more than once without recycling it twice.
        if (bmp != null && !bmp.isRecycled()) {
            bmp.recycle();
        }
    }

    public void setDrawListener(CombinationImageView$IDrawListener listener) {
        // This may run after drawing has already begun on the thread started by the constructor.
        mListener = listener;
    }

}
