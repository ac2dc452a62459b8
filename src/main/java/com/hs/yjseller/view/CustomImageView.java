package com.hs.yjseller.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * The app's picture view: an ImageView that keeps the picture's aspect ratio when only its width is fixed.
 */
public class CustomImageView extends ImageView {

    public CustomImageView(Context context) {
        super(context);
        setAdjustViewBounds(true);
    }

    public CustomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setAdjustViewBounds(true);
    }
}
