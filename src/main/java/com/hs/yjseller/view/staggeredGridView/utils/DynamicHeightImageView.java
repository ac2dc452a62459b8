/*
 * Once a positive ratio is set, the measured height is the given width times heightRatio and the
 * height spec is ignored. With a ratio of zero or less it measures as a plain ImageView.
 */
package com.hs.yjseller.view.staggeredGridView.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/** An ImageView whose height is its width times a ratio. */
public class DynamicHeightImageView extends ImageView {

    private double heightRatio;

    public DynamicHeightImageView(Context context) {
        super(context);
    }

    public DynamicHeightImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHeightRatio(double ratio) {
        // Lays out again only on a real change, so setting the same ratio on every bind costs
        // nothing.
        if (ratio != heightRatio) {
            heightRatio = ratio;
            requestLayout();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (heightRatio > 0) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            // Width 360 and ratio 1.5 measure as 360 by 540; any fraction is cut off.
            setMeasuredDimension(width, (int) (width * heightRatio));
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
