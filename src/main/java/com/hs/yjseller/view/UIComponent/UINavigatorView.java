/*
 * Lays out a grid of image-and-title cells from a MaterialInfo's child list, one horizontal row
 * per group of column-count items, stacked vertically. setNavigator clears old cells, sizes each
 * cell to the screen width divided by the column count, fills rows in order and pads the last row
 * with empty cells so every row has the same number. Each cell carries its index and material in a
 * tag and gets a click listener bound to this view. needShowTitle is read while cells are built,
 * so it must be set before setNavigator.
 */
package com.hs.yjseller.view.UIComponent;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.DisplayImageOptions.Builder;
import com.hs.yjseller.entities.Model.marketing.MaterialInfo;
import com.hs.yjseller.utils.ImageLoaderUtil;

public class UINavigatorView extends LinearLayout {

    private Context context = null;
    private DisplayImageOptions displayImageOptions = null;

    private int width = 0;

    private boolean needShowTitle = true;

    OnViewItemClickListener listener = null;

    public UINavigatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @TargetApi(21)
    public UINavigatorView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    public UINavigatorView(Context context) {
        this(context, null);
    }

    public UINavigatorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void init(Context context){
        this.context = context;
        // Fades in over 200 ms for network and disk loads but not for memory-cache hits, and
        // caches images both in memory and on disk.
        displayImageOptions = new Builder().displayer(new FadeInBitmapDisplayer(200, true, true, false)).considerExifParams(true).cacheInMemory(true).cacheOnDisk(true).build();
        setOrientation(VERTICAL);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public UINavigatorView setOnViewItemClickListener(OnViewItemClickListener listener){
        this.listener = listener;
        return this;
    }

    public UINavigatorView needShowTitle(boolean need){
        this.needShowTitle = need;
        return this;
    }

    public UINavigatorView setNavigator(MaterialInfo materialInfo){
        removeAllViews();

        // Cell side in pixels; e.g. 1080 px wide with 4 columns gives 270, used for both the cell
        // width and the square image.
        this.width = (int)(context.getResources().getDisplayMetrics().widthPixels / materialInfo.getColumn());

        if(materialInfo.getMaterialList() != null && materialInfo.getMaterialList().size() > 0){
            int count = materialInfo.getMaterialList().size();

            // Ceiling division: 7 items in 4 columns give (7 + 3) / 4 = 2 rows. The int cast of
            // getColumn() must be at least 1 or this divides by zero.
            int rows = (count + ((int)materialInfo.getColumn()) - 1) / ((int) materialInfo.getColumn());

            for (int i = 0; i < rows; i++){
                LinearLayout lineLayout = new LinearLayout(context);
                lineLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                lineLayout.setOrientation(HORIZONTAL);

                for (int j = 0; j < materialInfo.getColumn(); j++){
                    int index = ((int)materialInfo.getColumn()) * i + j;

                    MaterialInfo material = null;
                    // Indexes past the list in the last row, such as 7 in the example above, leave
                    // material null and yield an empty placeholder cell.
                    if(index < count) {
                        material = materialInfo.getMaterialList().get(index);
                    }

                    if(material != null){
                        // Copies the parent's material type onto each child, changing the list's
                        // objects in place.
                        material.setMaterialType(materialInfo.getMaterialType());
                    }

                    LinearLayout singleLayout = getSingleLayout(material);
                    // Click handling can read index and material back from this array; material is
                    // null for placeholders.
                    singleLayout.setTag(new Object[]{index, material});
                    setOnClick(singleLayout);
                    lineLayout.addView(singleLayout);
                }
                addView(lineLayout);
            }
        }

        return this;
    }
    private void setOnClick(LinearLayout layout){
        layout.setOnClickListener(new NavigatorItemClickListener(this));
    }

    private LinearLayout getSingleLayout(MaterialInfo material){
        LinearLayout layout = new LinearLayout(context);
        // Fixed width plus weight 1, so any leftover row width is shared evenly among cells.
        layout.setLayoutParams(new LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        layout.setOrientation(VERTICAL);

        ImageView image = getImage();
        layout.addView(image);

        TextView title = getTitle();
        layout.addView(title);

        // Placeholder cells keep an empty image and a blank title.
        if(material != null) {
            title.setText(material.getTitle());
            ImageLoaderUtil.displayImage(context, material.getTitleIconUrl(), image, displayImageOptions);
        }

        if(!this.needShowTitle){
            // GONE rather than hidden, so the title takes no space and the cell is just the square
            // image.
            title.setVisibility(GONE);
        }
        return layout;
    }

    private ImageView getImage(){
        ImageView view = new ImageView(context);
        view.setLayoutParams(new LinearLayout.LayoutParams(width, width));
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return view;
    }

    private TextView getTitle(){
        TextView view = new TextView(context);
        view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        view.setGravity(Gravity.CENTER);
        return view;
    }

    public interface OnViewItemClickListener {
        void onViewItemClick(int index, Object object);
    }
}
