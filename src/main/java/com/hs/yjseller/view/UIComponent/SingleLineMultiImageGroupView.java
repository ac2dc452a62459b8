/*
 * Fills one horizontal row with as many equal-width image cells as the material's column count,
 * loading each cell's picture from the matching material entry. setMultiImageGroups clears the
 * row, sets the row height from the cell width times the material ratio, and then adds the cells.
 * Each filled cell carries its index and material as a tag, plus a click listener that holds this
 * view. setOnViewItemClickListener stores the callback in a field that listener can reach.
 */
package com.hs.yjseller.view.UIComponent;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.DisplayImageOptions.Builder;
import com.hs.yjseller.entities.Model.marketing.MaterialInfo;
import com.hs.yjseller.utils.ImageLoaderUtil;

/**
 * 单行多图显示控件
 */
public class SingleLineMultiImageGroupView extends LinearLayout {
    private Context context = null;
    /**
     * Screen width in pixels, read once in init; the cell width is derived from it.
     */
    private int width = 0;

    OnViewItemClickListener listener = null;
    private DisplayImageOptions displayImageOptions = null;

    public SingleLineMultiImageGroupView(Context context) {
        this(context, null);
    }

    public SingleLineMultiImageGroupView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SingleLineMultiImageGroupView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public SingleLineMultiImageGroupView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        displayImageOptions = new Builder().displayer(new FadeInBitmapDisplayer(200, true, true, false))
                .considerExifParams(true)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .build();

        this.width = context.getResources().getDisplayMetrics().widthPixels;
        this.setOrientation(LinearLayout.HORIZONTAL);
        this.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public SingleLineMultiImageGroupView setOnViewItemClickListener(OnViewItemClickListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * width is one cell's width, not the row's: the row stays full width and only its height uses
     * this value. For example, 360 and ratio 1.5 give a 540 px tall row.
     */
    public SingleLineMultiImageGroupView setLayoutWidthHeight(int width, float ratio) {
        this.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (width * ratio)));
        return this;
    }

    public SingleLineMultiImageGroupView setMultiImageGroups(MaterialInfo materialInfo) {
        this.removeAllViews();
        // A null material or an empty material list leaves the row empty.
        if (materialInfo == null || materialInfo.getMaterialList().size() <= 0) return this;
        // On a 1080 px screen with 3 columns and ratio 1.2, each cell is 360 px wide and the row
        // is 432 px tall.
        this.setLayoutWidthHeight((int) (width / materialInfo.getColumn()), materialInfo.getRatio());
        // The loop runs over columns, not materials. Materials past the column count are not
        // shown, and columns without a material still get an empty cell so the other cells keep
        // their width.
        for (int i = 0; i < materialInfo.getColumn(); i++) {
            ImageView image = this.getImage(0);
            if (i < materialInfo.getMaterialList().size()) {
                ImageLoaderUtil.displayImage(context, materialInfo.getMaterialList().get(i).getPictureUrl(), image, displayImageOptions);
                // The tag is an Object[] of index then material, matching the pair onViewItemClick
                // takes.
                image.setTag(new Object[]{i,materialInfo.getMaterialList().get(i)});
                image.setOnClickListener(new ImageItemClickListener(this));
            }
            this.addView(image);
        }
        return this;
    }

    private ImageView getImage(float ratio) {
        ImageView image = new ImageView(context);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 1);
        // Ratio 0, as passed from setMultiImageGroups, keeps the height at MATCH_PARENT so the
        // cell fills the row.
        if (ratio > 0) params.height = (int) (this.width * ratio);
        image.setLayoutParams(params);
        // Crops so the picture fills the cell whatever its shape.
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return image;
    }

    /**
     * 单行多数据显示控件视图点击监听器
     */
    public interface OnViewItemClickListener {
        public void onViewItemClick(int index, Object obj);
    }
}
