/*
 * onDraw drives the animation. It draws the default ring, then each segment clipped to the current
 * sweep, then adds step to sweep and schedules the next redraw until sweep reaches 360. setData
 * swaps in the new list and resets sweep to 0, so the ring grows again from the top.
 */
package com.hs.yjseller.view.UIComponent.Graphics.CircleSector;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.List;

/**
 * 环形图: 各段按数值占比画成圆环, 从 12 点方向顺时针展开; 每 duration 毫秒多画 step 度。
 * 没有数据或总数为 0 时画一圈默认色。
 */
public class GraphicCircleSector extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private List<CircleSector> data;
    private int duration = 20;
    private float step = 10;
    private int defaultColor = Color.LTGRAY;
    /**
     * Degrees of the ring revealed so far, counted from the start angle.
     */
    private float sweep;

    public GraphicCircleSector(Context context) {
        super(context);
    }

    public GraphicCircleSector(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GraphicCircleSector setDuration(int duration) {
        this.duration = duration;
        return this;
    }

    public GraphicCircleSector setStep(float step) {
        this.step = step;
        return this;
    }

    public GraphicCircleSector setDefaultColor(String color) {
        defaultColor = Color.parseColor(color);
        return this;
    }

    public void setData(List<CircleSector> data) {
        this.data = data;
        sweep = 0;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The ring diameter is 70% of the shorter side and the stroke is a sixth of that: a 300 px
        // square view gives 210 px and 35 px.
        float size = Math.min(getWidth(), getHeight()) * 0.7f;
        float stroke = size / 6;
        oval.set((getWidth() - size) / 2, (getHeight() - size) / 2, (getWidth() + size) / 2, (getHeight() + size) / 2);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setColor(defaultColor);
        // The full default ring lies under the segments, so the part not yet swept shows in the
        // default colour.
        canvas.drawArc(oval, 0, 360, false, paint);
        float total = 0;
        if (data != null) {
            for (CircleSector sector : data) {
                // Negative values count as 0, both here and in each segment's angle.
                total += Math.max(0, sector.getValue());
            }
        }
        if (total <= 0) {
            // Returning here also skips the sweep update, so no redraw is scheduled.
            return;
        }
        float start = -90;
        for (CircleSector sector : data) {
            float angle = Math.max(0, sector.getValue()) / total * 360;
            // Values 1 and 3 give 90 and 270 degrees. At sweep 120 the first segment shows all 90,
            // and the second, which starts at 0, shows 120 - 90 = 30.
            float visible = Math.min(angle, sweep - (start + 90));
            if (visible > 0) {
                // A colour string that Color.parseColor cannot read throws here.
                paint.setColor(Color.parseColor(sector.getColor()));
                canvas.drawArc(oval, start, visible, false, paint);
            }
            start += angle;
        }
        if (sweep < 360) {
            // sweep may pass 360 on the last step, for example 350 + 25, but visible is capped by
            // each segment's angle, so nothing is drawn twice.
            sweep += step;
            postInvalidateDelayed(duration);
        }
    }
}
