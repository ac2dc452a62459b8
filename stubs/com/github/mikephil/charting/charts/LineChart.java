// Stand-in for MPAndroidChart 1.7.x (not served on Maven Central): only the members this app calls.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.utils.ValueFormatter;
import com.github.mikephil.charting.utils.XLabels;

import java.util.ArrayList;

/** Draws each LineDataSet of its LineData as a line through its entries, with circles and values, over the x labels. */
public class LineChart extends View {
    private final float dp = getResources().getDisplayMetrics().density;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final XLabels xLabels = new XLabels();
    private LineData data;
    /**
     * Empty by default, so no description is drawn until one is set, unlike MPAndroidChart, which
     * shows its own default description text unless the app clears it.
     */
    private String description = "";
    private String noDataText = "No chart data available.";
    private boolean drawLegend = true;
    private boolean drawVerticalGrid = true;
    private boolean drawYLabels = true;
    private boolean touchEnabled = true;
    private int borderColor = 0xFF000000;
    private ValueFormatter valueFormatter;
    private float phaseX = 1f;
    private float phaseY = 1f;

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(10 * dp);
    }

    public void setData(LineData data) {
        this.data = data;
        invalidate();
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setNoDataText(String text) {
        noDataText = text;
    }

    public void setDrawLegend(boolean enabled) {
        drawLegend = enabled;
    }

    public void setDrawVerticalGrid(boolean enabled) {
        drawVerticalGrid = enabled;
    }

    public void setDrawYLabels(boolean enabled) {
        drawYLabels = enabled;
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    /** This chart never pans, so dragging is always off. */
    public void setDragEnabled(boolean enabled) {
    }

    /** This chart never zooms, so scaling is always off. */
    public void setScaleEnabled(boolean enabled) {
    }

    public void setBorderColor(int color) {
        borderColor = color;
    }

    public void setValueFormatter(ValueFormatter formatter) {
        valueFormatter = formatter;
    }

    public XLabels getXLabels() {
        return xLabels;
    }

    /** Keeps the parent (a list or pager) from taking this chart's touch events. */
    public void disableScroll() {
        ViewParent parent = getParent();
        if (parent != null) {
            parent.requestDisallowInterceptTouchEvent(true);
        }
    }

    /** Grows the lines in from the left (x) and from the bottom (y). */
    public void animateXY(int durationMillisX, int durationMillisY) {
        animate(durationMillisX, true);
        animate(durationMillisY, false);
    }

    private void animate(int duration, final boolean x) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(duration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public void onAnimationUpdate(ValueAnimator animation) {
                if (x) {
                    phaseX = (Float) animation.getAnimatedValue();
                } else {
                    phaseY = (Float) animation.getAnimatedValue();
                }
                invalidate();
            }
        });
        animator.start();
    }

    public boolean onTouchEvent(MotionEvent event) {
        // Touches go only to View's own handling here, so a tap never highlights a value, unlike
        // MPAndroidChart, whose touch listener highlights values on tap.
        return touchEnabled && super.onTouchEvent(event);
    }

    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.CENTER);
        float textHeight = paint.getTextSize();
        if (data == null || data.getXVals().isEmpty()) {
            paint.setColor(0xFF000000);
            canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, paint);
            return;
        }
        float min = Float.MAX_VALUE, max = -Float.MAX_VALUE;
        for (LineDataSet set : data.getDataSets()) {
            for (Entry e : set.getYVals()) {
                min = Math.min(min, e.getVal());
                max = Math.max(max, e.getVal());
            }
        }
        if (min > max) {
            min = max = 0;
        }
        if (min == max) {
            max = min + 1;
        }
        float left = drawYLabels ? paint.measureText(format(max)) + 8 * dp : 15 * dp;
        float right = getWidth() - 15 * dp;
        float top = textHeight * 2;
        float bottom = getHeight() - textHeight * (drawLegend ? 4 : 2);
        int count = data.getXVals().size();
        float step = count > 1 ? (right - left) / (count - 1) : 0;
        float scale = (bottom - top) / (max - min);

        paint.setStrokeWidth(1);
        for (int i = 0; i <= 4; i++) {
            float y = bottom - (bottom - top) * i / 4;
            paint.setColor(0xFFDDDDDD);
            canvas.drawLine(left, y, right, y, paint);
            if (drawYLabels) {
                paint.setColor(0xFF000000);
                paint.setTextAlign(Paint.Align.RIGHT);
                canvas.drawText(format(min + (max - min) * i / 4), left - 4 * dp, y + textHeight / 3, paint);
            }
        }
        paint.setTextAlign(Paint.Align.CENTER);
        float labelStep = 0;
        for (int i = 0; i < count; i++) {
            float x = left + step * i;
            if (drawVerticalGrid) {
                paint.setColor(0xFFDDDDDD);
                canvas.drawLine(x, top, x, bottom, paint);
            }
            String label = data.getXVals().get(i);
            if (xLabels.isAdjustXLabelsEnabled() && i > 0 && labelStep < paint.measureText(label) + 4 * dp) {
                labelStep += step;
                continue;
            }
            labelStep = step;
            paint.setColor(xLabels.getTextColor());
            canvas.drawText(label, xLabels.isCenterXLabelTextEnabled() && i < count - 1 ? x + step / 2 : x,
                    bottom + textHeight * 1.5f, paint);
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(borderColor);
        canvas.drawRect(left, top, right, bottom, paint);

        for (LineDataSet set : data.getDataSets()) {
            ArrayList<float[]> points = new ArrayList<float[]>();
            for (Entry e : set.getYVals()) {
                if (e.getXIndex() <= (count - 1) * phaseX) {
                    points.add(new float[]{left + step * e.getXIndex(), bottom - (e.getVal() - min) * scale * phaseY, e.getVal()});
                }
            }
            Path path = new Path();
            for (int i = 0; i < points.size(); i++) {
                float[] p = points.get(i);
                if (i == 0) {
                    path.moveTo(p[0], p[1]);
                } else if (set.isDrawCubicEnabled()) {
                    float[] q = points.get(i - 1);
                    float mid = (q[0] + p[0]) / 2;
                    path.cubicTo(mid, q[1], mid, p[1], p[0], p[1]);
                } else {
                    path.lineTo(p[0], p[1]);
                }
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(set.getColor());
            paint.setStrokeWidth(set.getLineWidth() * dp);
            canvas.drawPath(path, paint);
            paint.setStyle(Paint.Style.FILL);
            for (float[] p : points) {
                paint.setColor(set.getCircleColor());
                canvas.drawCircle(p[0], p[1], set.getCircleSize() * dp, paint);
                paint.setColor(0xFF000000);
                canvas.drawText(format(p[2]), p[0], p[1] - set.getCircleSize() * dp - 4 * dp, paint);
            }
        }
        paint.setStyle(Paint.Style.FILL);
        if (drawLegend) {
            float x = left;
            paint.setTextAlign(Paint.Align.LEFT);
            for (LineDataSet set : data.getDataSets()) {
                paint.setColor(set.getColor());
                canvas.drawRect(x, getHeight() - textHeight * 1.5f, x + textHeight, getHeight() - textHeight / 2, paint);
                paint.setColor(0xFF000000);
                canvas.drawText(set.getLabel(), x + textHeight * 1.5f, getHeight() - textHeight / 2, paint);
                x += textHeight * 3 + paint.measureText(set.getLabel());
            }
        }
        if (description.length() > 0) {
            paint.setColor(0xFF000000);
            paint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(description, right, getHeight() - textHeight / 2, paint);
        }
    }

    private String format(float value) {
        // Without a formatter a value shows as String.valueOf gives it (12 becomes "12.0"), unlike
        // MPAndroidChart, which formats values with a default DecimalFormat.
        return valueFormatter != null ? valueFormatter.getFormattedValue(value) : String.valueOf(value);
    }
}
