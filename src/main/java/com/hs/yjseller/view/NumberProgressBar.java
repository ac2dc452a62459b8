/*
 * Draws one row centred on the view's vertical middle: a reached line, the percentage text, then
 * an unreached line. setProgress clamps and stores the value and asks for a redraw. onDraw works
 * out every position again from the current width, so nothing is cached between frames.
 */
package com.hs.yjseller.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Horizontal progress bar with its percentage written at the end of the reached part:
 * reached bar, "60%", unreached bar. Progress is given as a number string (0-100).
 */
public class NumberProgressBar extends View {
    private final Paint reachedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint unreachedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float progress;

    public NumberProgressBar(Context context) {
        this(context, null);
    }

    public NumberProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        reachedPaint.setColor(0xFFFF534C);
        reachedPaint.setStrokeWidth(3 * density);
        unreachedPaint.setColor(0xFFE5E5E5);
        unreachedPaint.setStrokeWidth(3 * density);
        textPaint.setColor(0xFFFF534C);
        textPaint.setTextSize(10 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setProgress(String progress) {
        try {
            // Values outside 0..100 are clamped, so "120" becomes 100; text that is not a number
            // gives 0.
            this.progress = Math.max(0, Math.min(100, Float.parseFloat(progress)));
        } catch (NumberFormatException e) {
            this.progress = 0;
        }
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height is one line of text plus vertical padding; the width takes what the parent
        // offers.
        int height = (int) (textPaint.descent() - textPaint.ascent()) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The fraction is cut off, so 59.9 shows as 59%.
        String text = (int) progress + "%";
        float textWidth = textPaint.measureText(text);
        float gap = 3 * getResources().getDisplayMetrics().density;
        float left = getPaddingLeft();
        // The text width and both gaps come off the bar length so the text still fits at 100.
        // Example: width 300, no padding, text 30 and gap 6 give 258; at 50 the reached line ends
        // at 129, the text starts at 135 and the unreached line runs from 171 to 300.
        float width = getWidth() - getPaddingLeft() - getPaddingRight() - textWidth - 2 * gap;
        float reachedEnd = left + width * progress / 100f;
        float centerY = getHeight() / 2f;
        if (reachedEnd > left) {
            canvas.drawLine(left, centerY, reachedEnd, centerY, reachedPaint);
        }
        // At 0 there is no reached line and no leading gap, so the text starts at the left
        // padding.
        float textStart = reachedEnd + (progress > 0 ? gap : 0);
        canvas.drawText(text, textStart, centerY - (textPaint.descent() + textPaint.ascent()) / 2f, textPaint);
        float unreachedStart = textStart + textWidth + gap;
        // Skipped when the text already reaches the right edge, as at 100 in the example, where
        // the unreached start lands on 300.
        if (unreachedStart < getWidth() - getPaddingRight()) {
            canvas.drawLine(unreachedStart, centerY, getWidth() - getPaddingRight(), centerY, unreachedPaint);
        }
    }
}
