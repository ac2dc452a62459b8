package com.hs.yjseller.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

/** Box blur of bitmaps, and a blurred capture of a part of an activity's window. */
public class FastBlur {

    /** Blurs with a box of the given radius, two passes (horizontal, vertical). */
    public static Bitmap doBlur(Bitmap sentBitmap, int radius, boolean canReuseInBitmap) {
        Bitmap bitmap = canReuseInBitmap && sentBitmap.isMutable() ? sentBitmap
                : sentBitmap.copy(Bitmap.Config.ARGB_8888, true);
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        if (radius < 1 || w == 0 || h == 0) {
            return bitmap;
        }
        int[] pix = new int[w * h];
        bitmap.getPixels(pix, 0, w, 0, 0, w, h);
        int[] tmp = new int[w * h];
        blurPass(pix, tmp, w, h, radius, 1, w);
        blurPass(tmp, pix, h, w, radius, w, 1);
        bitmap.setPixels(pix, 0, w, 0, 0, w, h);
        return bitmap;
    }

    /** Averages each of the lines (count lines of len pixels, step between pixels, stride between lines). */
    private static void blurPass(int[] in, int[] out, int len, int lines, int r, int step, int stride) {
        for (int l = 0; l < lines; l++) {
            int base = l * stride;
            for (int i = 0; i < len; i++) {
                int a = 0, rr = 0, g = 0, b = 0, n = 0;
                for (int k = Math.max(0, i - r); k <= Math.min(len - 1, i + r); k++) {
                    int p = in[base + k * step];
                    a += p >>> 24;
                    rr += (p >> 16) & 0xff;
                    g += (p >> 8) & 0xff;
                    b += p & 0xff;
                    n++;
                }
                out[base + i * step] = ((a / n) << 24) | ((rr / n) << 16) | ((g / n) << 8) | (b / n);
            }
        }
    }

    /** Captures the src part of the activity's window, scaled into a bitmap the size of dst, blurred. */
    public static Bitmap takeCurrBlurByFrame(Activity activity, Rect src, Rect dst) {
        View view = activity.getWindow().getDecorView();
        Bitmap screen = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(screen));
        Bitmap out = Bitmap.createBitmap(Math.max(1, dst.width()), Math.max(1, dst.height()), Bitmap.Config.ARGB_8888);
        new Canvas(out).drawBitmap(screen, src, new Rect(0, 0, out.getWidth(), out.getHeight()), null);
        screen.recycle();
        return doBlur(out, 12, true);
    }
}
