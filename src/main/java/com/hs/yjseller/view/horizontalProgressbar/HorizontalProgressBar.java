/*
 * Draws a rounded bar: a light grey track across the full width, then a foregroundColor fill whose
 * width is the progress fraction. Both use a corner radius of half the height, and each setter
 * redraws.
 */
package com.hs.yjseller.view.horizontalProgressbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 圆角横向进度条, 进度 0-100
 */
public class HorizontalProgressBar extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int foregroundColor = Color.parseColor("#fe704a");
    private int progress;

    public HorizontalProgressBar(Context context) {
        super(context);
    }

    public HorizontalProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setForegroundColor(int color) {
        foregroundColor = color;
        invalidate();
    }

    public void setProgress(int progress) {
        // Out-of-range values are clamped: 150 becomes 100 and -5 becomes 0.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = getHeight() / 2f;
        paint.setColor(Color.parseColor("#EEEEEE"));
        rect.set(0, 0, getWidth(), getHeight());
        canvas.drawRoundRect(rect, radius, radius, paint);
        paint.setColor(foregroundColor);
        // The same rect is reused with only its right edge moved; width 400 at progress 25 gives a
        // 100-pixel fill.
        rect.right = getWidth() * progress / 100f;
        canvas.drawRoundRect(rect, radius, radius, paint);
    }
}
