package com.hs.yjseller.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A grey dashed line drawn across the middle of the view (a separator of the goods detail page).
 */
public class DrawlineView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public DrawlineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        paint.setColor(0xFFCCCCCC);
        paint.setStrokeWidth(density);
        paint.setPathEffect(new DashPathEffect(new float[]{4 * density, 3 * density}, 0));
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    private float[] line;

    /** Draws the line from (startX, startY) to (stopX, stopY) instead, e.g. as a load progress bar. */
    public void updateLine(float startX, float startY, float stopX, float stopY) {
        line = new float[]{startX, startY, stopX, stopY};
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (line != null) {
            canvas.drawLine(line[0], line[1], line[2], line[3], paint);
            return;
        }
        canvas.drawLine(getPaddingLeft(), getHeight() / 2f, getWidth() - getPaddingRight(), getHeight() / 2f, paint);
    }
}
