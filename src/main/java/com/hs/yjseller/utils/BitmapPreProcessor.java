package com.hs.yjseller.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;

import com.nostra13.universalimageloader.core.process.BitmapProcessor;

/**
 * Image pre-processor: centre-crops the decoded bitmap to width x height (a side of 0 or less
 * keeps the bitmap's own size, or its aspect ratio when only one side is given), rounds its
 * corners by cornerRadius pixels and blurs it when setBlur(true) was called.
 */
public class BitmapPreProcessor implements BitmapProcessor {
    protected int width;
    protected int height;
    private int cornerRadius;
    private boolean blur;

    public BitmapPreProcessor(int width, int height) {
        this(width, height, 0);
    }

    public BitmapPreProcessor(int width, int height, int cornerRadius) {
        this.width = width;
        this.height = height;
        this.cornerRadius = cornerRadius;
    }

    public BitmapPreProcessor setBlur(boolean blur) {
        this.blur = blur;
        return this;
    }

    @Override
    public Bitmap process(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        Bitmap result = crop(bitmap, 0.5f);
        if (cornerRadius > 0) {
            result = round(result, cornerRadius);
        }
        if (blur) {
            result = FastBlur.doBlur(result, 12, true);
        }
        return result;
    }

    /** Scales to cover width x height and keeps the part at fraction yAlign (0 top, 0.5 centre, 1 bottom) of the overflow. */
    protected Bitmap crop(Bitmap bitmap, float yAlign) {
        return crop(bitmap, 0.5f, yAlign);
    }

    /** As crop(bitmap, yAlign), keeping the part at fraction xAlign (0 left, 1 right) of the horizontal overflow. */
    protected Bitmap crop(Bitmap bitmap, float xAlign, float yAlign) {
        int bw = bitmap.getWidth(), bh = bitmap.getHeight();
        int w = width > 0 ? width : (height > 0 ? bw * height / bh : bw);
        int h = height > 0 ? height : bh * w / bw;
        if (w <= 0 || h <= 0 || (w == bw && h == bh)) {
            return bitmap;
        }
        float scale = Math.max((float) w / bw, (float) h / bh);
        int srcW = Math.min(bw, Math.round(w / scale));
        int srcH = Math.min(bh, Math.round(h / scale));
        int left = (int) ((bw - srcW) * xAlign);
        int top = (int) ((bh - srcH) * yAlign);
        Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        new Canvas(out).drawBitmap(bitmap, new Rect(left, top, left + srcW, top + srcH), new Rect(0, 0, w, h),
                new Paint(Paint.FILTER_BITMAP_FLAG));
        if (out != bitmap) {
            bitmap.recycle();
        }
        return out;
    }

    private static Bitmap round(Bitmap bitmap, int radius) {
        Bitmap out = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        new Canvas(out).drawRoundRect(new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()), radius, radius, paint);
        bitmap.recycle();
        return out;
    }
}
