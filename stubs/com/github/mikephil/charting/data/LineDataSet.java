// Stand-in for MPAndroidChart 1.7.x (not served on Maven Central): only the members this app calls.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import java.util.ArrayList;

public class LineDataSet {
    private final ArrayList<Entry> yVals;
    private final String label;
    private int color = Color.rgb(140, 234, 255);
    private int circleColor = color;
    private float circleSize = 3f;
    private float lineWidth = 1f;
    private boolean drawCubic;

    public LineDataSet(ArrayList<Entry> yVals, String label) {
        this.yVals = yVals;
        this.label = label;
    }

    public ArrayList<Entry> getYVals() {
        return yVals;
    }

    public String getLabel() {
        return label;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public int getCircleColor() {
        return circleColor;
    }

    public void setCircleColor(int color) {
        circleColor = color;
    }

    /** Radius in dp. */
    public float getCircleSize() {
        return circleSize;
    }

    public void setCircleSize(float size) {
        circleSize = size;
    }

    /** Width in dp. */
    public float getLineWidth() {
        return lineWidth;
    }

    public void setLineWidth(float width) {
        lineWidth = width;
    }

    public boolean isDrawCubicEnabled() {
        return drawCubic;
    }

    /** Curves through the entries instead of straight lines. */
    public void setDrawCubic(boolean enabled) {
        drawCubic = enabled;
    }
}
