// Stand-in for MPAndroidChart 1.7.x (not served on Maven Central): only the members this app calls.
package com.github.mikephil.charting.utils;

public interface ValueFormatter {
    String getFormattedValue(float value);
}
