/*
 * Color strings go through Color.parseColor, which throws IllegalArgumentException on a format it
 * cannot read; radius and stroke width are in pixels.
 */
package com.hs.yjseller.view;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

/**
 * 圆角矩形背景: 填充色, 可选边框
 */
public class RetangleDrawable extends GradientDrawable {

    public RetangleDrawable(String fillColor, int radius) {
        setColor(Color.parseColor(fillColor));
        setCornerRadius(radius);
    }

    public RetangleDrawable(String fillColor, String strokeColor, int strokeWidth, int radius) {
        this(fillColor, radius);
        setStroke(strokeWidth, Color.parseColor(strokeColor));
    }
}
