/*
 * Converts dp or sp to pixels by multiplying by the context's density or scaledDensity, and pixels
 * to sp by dividing; dpTopx is dp2px by another name.
 */
package com.hs.yjseller.utils;

import android.content.Context;

/** dp / sp / px conversions with the display metrics of the context. */
public class DensityUtil {

    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before truncating rounds positive values, e.g. 9 dp at density 1.5 gives 13.5
        // + 0.5 = 14.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dpTopx(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int sp2px(Context context, float sp) {
        return (int) (sp * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }

    public static float px2sp(Context context, float px) {
        return px / context.getResources().getDisplayMetrics().scaledDensity;
    }
}
