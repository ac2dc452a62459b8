// Stand-in for MPAndroidChart 1.7.x (not served on Maven Central): only the members this app calls.
package com.github.mikephil.charting.utils;

import android.graphics.Color;

/** How the x-axis labels are drawn. */
public class XLabels {
    private int textColor = Color.BLACK;
    private boolean adjustXLabels = true;
    private boolean centerXLabelText;

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int color) {
        textColor = color;
    }

    public boolean isAdjustXLabelsEnabled() {
        return adjustXLabels;
    }

    /** Skips labels where they would overlap. */
    public void setAdjustXLabels(boolean enabled) {
        adjustXLabels = enabled;
    }

    public boolean isCenterXLabelTextEnabled() {
        return centerXLabelText;
    }

    /** Centres each label between its entry and the next instead of on its entry. */
    public void setCenterXLabelText(boolean enabled) {
        centerXLabelText = enabled;
    }
}
