/*
 * Builds a fixed placeholder grid at construction: a vertical stack of three horizontal rows
 * holding one, two and three equal-width images. Each image shows the default image, cropped to
 * fill its cell. Row heights come from the screen width in pixels times the row's ratio divided by
 * its image count, so they depend on the display, not on this view's measured width.
 */
package com.hs.yjseller.view.UIComponent;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.hs.yjseller.R;

/**
 * 图组控件
 */
public class ImageGroupView extends LinearLayout {

    private Context context = null;
    private int width = 0;

    public ImageGroupView(Context context) {
        this(context, null);
    }

    public ImageGroupView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ImageGroupView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ImageGroupView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context){
        this.context = context;
        this.width = context.getResources().getDisplayMetrics().widthPixels;
        setOrientation(VERTICAL);
        // setImageGroups appends rows on every call, so a later public call adds three more rows
        // below these.
        setImageGroups();
    }

    public void setImageGroups(){
        addImageViewGroup(1,0.44f);
        addImageViewGroup(2,0.75f);
        addImageViewGroup(3,1.00f);
    }

    private void addImageViewGroup(int num, float ratio){
        // Row height is width times ratio over num, truncated. On a 1080 px wide screen, the
        // single-image row gets 1080 x 0.44 = 475 px and the two-image row gets 1080 x 0.375 = 405
        // px.
        LinearLayout layout = getParentLayout(ratio/num);
        for(int i = 0; i < num; i ++){
            layout.addView(getImage(0.00f));
        }
    }

    private LinearLayout getParentLayout(float ratio){
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(HORIZONTAL);
        layout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                (int)(width * ratio)));
        addView(layout);
        return layout;
    }

    private ImageView getImage(float ratio){
        ImageView imageView = new ImageView(context);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1);
        if(ratio > 0){
            params.height = (int) (width * ratio);
        }
        imageView.setLayoutParams(params);
        imageView.setImageResource(R.drawable.default_image);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }
}
