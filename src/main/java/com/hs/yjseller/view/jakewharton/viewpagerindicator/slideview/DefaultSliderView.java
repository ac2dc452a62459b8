/*
 * A slide whose view is an ImageView that center-crops the slide's picture and sends a tap to the
 * slide's click listener.
 */
package com.hs.yjseller.view.jakewharton.viewpagerindicator.slideview;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

/** A slide that is just its picture, filling the banner. */
public class DefaultSliderView extends BaseSliderView {

    public DefaultSliderView(Context context) {
        super(context);
    }

    @Override
    public View getView() {
        // Each call builds a new ImageView, so every pager page gets its own view.
        ImageView imageView = new ImageView(mContext);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        bindEventAndShow(imageView, imageView);
        return imageView;
    }
}
