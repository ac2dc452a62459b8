/*
 * An image span whose width adds a fixed margin after the drawable. Its draw centres the drawable
 * on the middle of the text's ascent-to-descent range instead of using ImageSpan's default
 * alignment.
 */
package com.hs.yjseller.view;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

/**
 * Image span (a tag icon before a title) vertically centred on the text, with a margin after it.
 */
public class BaseMarginSpan extends ImageSpan {
    private final int margin;

    public BaseMarginSpan(Drawable drawable, int margin) {
        super(drawable);
        this.margin = margin;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // The margin is added only to the advance, so it is empty space after the image.
        return super.getSize(paint, text, start, end, fm) + margin;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Drawable drawable = getDrawable();
        // save and restore keep the translate from affecting whatever the canvas draws next.
        canvas.save();
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        // Example: baseline 40, ascent -30 and descent 8 give a text centre of 29, so a 20 px tall
        // drawable is drawn from 19.
        int transY = y + (fm.descent + fm.ascent) / 2 - drawable.getBounds().bottom / 2;
        canvas.translate(x, transY);
        drawable.draw(canvas);
        canvas.restore();
    }
}
