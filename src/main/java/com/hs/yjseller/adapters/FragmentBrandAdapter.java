/*
 * Feeds a list view that mixes three row kinds, chosen by the runtime class of each item: section
 * headers, five-icon brand grids and two-picture advertisement rows. getView inflates a layout and
 * fills a ViewHolder the first time a row kind is needed, then binds data on every call, handing
 * grid rows to showBigGrid or showSmallGird. Two fields carry state across calls: headPosition
 * picks the next header text colour at each header inflation, and PIC_SMALL_HEIGHT starts at the
 * WRAP_CONTENT value and is replaced by a measured height the first time a small row is reused.
 * Each clickable icon is tagged with an integer that combines row position and icon index, and
 * gets a listener holding this adapter.
 */
package com.hs.yjseller.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions.Builder;
import com.hs.yjseller.R;
import com.hs.yjseller.base.BaseAdapter;
import com.hs.yjseller.entities.Model.marketing.ActivityMeterials;
import com.hs.yjseller.entities.Model.marketing.CategoryBrand;
import com.hs.yjseller.entities.Model.marketing.MarketingAdvertisement;
import com.hs.yjseller.utils.BitmapCenterCropPreProcessor;
import com.hs.yjseller.utils.DensityUtil;
import com.hs.yjseller.utils.ImageLoaderUtil;
import com.hs.yjseller.utils.Util;

import java.util.ArrayList;

public class FragmentBrandAdapter extends BaseAdapter<Object> {
    /**
     * Multiplier for big-grid icon tags: row 3, icon 2 gives 3 * 100 + 2 = 302.
     */
    private final int GRID_OFFSET = 100;
    /**
     * Multiplier for small-row icon tags: row 4, icon 1 gives 4 * 1000 + 1 = 4001.
     */
    private final int SMALL_OFFSET = 1000;
    private int PIC_SMALL_WIDTH = -1;
    /**
     * -2 equals AbsListView.LayoutParams.WRAP_CONTENT, so small rows wrap their content until
     * getView replaces this with a measured pixel height.
     */
    private int PIC_SMALL_HEIGHT = -2;
    /**
     * Header title colours, used in turn; the index wraps with modulo, so the fourth header
     * inflated reuses the first colour.
     */
    private int[] COLORS = new int[]{-52347, -6604105, -102326};
    /**
     * Counts header inflations, not header positions, so a recycled header view keeps the colour
     * it was given when inflated.
     */
    private int headPosition = 0;

    public FragmentBrandAdapter(Context context) {
        super(context);
        // Half the screen width less 1 dp in pixels; for example a 1080 px screen at density 3
        // gives 540 - 3 = 537. The cast means the context must be an Activity.
        PIC_SMALL_WIDTH = Util.getScreenWidth((Activity) context) / 2 - DensityUtil.dp2px(context, 1.0F);
        headPosition = 0;
    }

    @Override
    public int getViewTypeCount() {
        return 3;
    }

    @Override
    public int getItemViewType(int position) {
        Object object = this.getItem(position);
        if (object instanceof ActivityMeterials) {
            return 0;
        } else if (object instanceof CategoryBrand) {
            return 1;
        } else if (object instanceof ArrayList) {
            return 2;
        }
        // Any other item class falls back to the header row kind.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView;
        int type = getItemViewType(position);
        Object data = getItem(position);
        ViewHolder viewHolder;
        if (v == null) {
            viewHolder = new ViewHolder();
            switch (type) {
                case 0:
                    v = inflater.inflate(R.layout.item_brand_title, null);
                    viewHolder.layout_header = (RelativeLayout) v.findViewById(R.id.layout_header);
                    viewHolder.item_icon = (ImageView) v.findViewById(R.id.item_icon);
                    viewHolder.item_name = (TextView) v.findViewById(R.id.item_name);
                    // The colour is set once here at inflation; the binding switch below never
                    // changes it.
                    viewHolder.item_name.setTextColor(COLORS[headPosition % COLORS.length]);
                    headPosition++;
                    viewHolder.item_more = (TextView) v.findViewById(R.id.item_more);
                    break;
                case 1:
                    v = inflater.inflate(R.layout.item_brand_grid, null);

                    AbsListView.LayoutParams params = (AbsListView.LayoutParams) v.getLayoutParams();
                    if (params == null) {
                        params = new AbsListView.LayoutParams(
                                AbsListView.LayoutParams.MATCH_PARENT,  AbsListView.LayoutParams.WRAP_CONTENT);
                    }
                    // Each grid row is as wide as the display and half as tall, so 1080 px of
                    // width gives a 540 px row.
                    params.width = context.getResources().getDisplayMetrics().widthPixels;
                    params.height = params.width / 2;
                    v.setLayoutParams(params);

                    // The layout holds icons whose ids end in 0 to 4, looked up by name through
                    // getViewId.
                    viewHolder.item_grid_icon = new ImageView[5];
                    for (int i = 0; i < 5; i++) {
                        viewHolder.item_grid_icon[i] = (ImageView) v.findViewById(getViewId("item_grid_icon" + i));
                    }
                    break;
                case 2:
                    v = inflater.inflate(R.layout.item_brand_small_grid, null);
                    viewHolder.item_icons = new ImageView[2];
                    for (int i = 0; i < 2; i++) {
                        viewHolder.item_icons[i] = (ImageView) v.findViewById(getViewId("item_icon" + i));
                    }
                    // On a first inflation PIC_SMALL_HEIGHT may still be -2, so this row is laid
                    // out as WRAP_CONTENT.
                    v.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, PIC_SMALL_HEIGHT));
                    break;
                default:
                    break;
            }
            v.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) v.getTag();
            if (type == 2) {
                // Measures only once, with the screen size as an upper bound; the result is then
                // used as the fixed height of every later small row.
                if (PIC_SMALL_HEIGHT == -2) {
                    v.measure(View.MeasureSpec.makeMeasureSpec(Util.getScreenWidth((Activity) context), View.MeasureSpec.AT_MOST),
                            View.MeasureSpec.makeMeasureSpec(Util.getScreenHeight((Activity) context), View.MeasureSpec.AT_MOST));
                    PIC_SMALL_HEIGHT = v.getMeasuredHeight();
                }
                // Reapplies the fixed height to the reused view each time it is rebound.
                v.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, PIC_SMALL_HEIGHT));
            }
        }
        switch (type) {
            case 0:
                // The header icon is always hidden, whatever the data.
                viewHolder.item_icon.setVisibility(View.GONE);
                ActivityMeterials material = (ActivityMeterials) data;
                viewHolder.item_name.setText(material.getSpecial_title());
                // Without a segue the click listener is cleared, so a recycled header does not
                // keep the previous row's target.
                if (material.getSegue() != null) {
                    viewHolder.item_more.setVisibility(View.VISIBLE);
                    SegueClickListener listener = new SegueClickListener(this);
                    listener.setPosition(position);
                    listener.setSegue(material.getSegue());
                    viewHolder.layout_header.setOnClickListener(listener);
                } else {
                    viewHolder.item_more.setVisibility(View.GONE);
                    viewHolder.layout_header.setOnClickListener(null);
                }
                break;
            case 1:
                showBigGrid((CategoryBrand) data, viewHolder, position);
                break;
            case 2:
                showSmallGird((ArrayList<MarketingAdvertisement>) data, viewHolder, position);
                break;
            default:
                break;
        }
        return v;
    }

    /**
     * Binds up to five brand images into the grid; an empty or null brand list leaves the icons
     * untouched.
     */
    private void showBigGrid(CategoryBrand category, ViewHolder viewHolder, int position) {
        if (category.getBrand_info() != null && category.getBrand_info().size() > 0) {
            // Caps at five, the number of icon views: seven brands show five, three brands show
            // three.
            int size = category.getBrand_info().size() > 5 ? 5 : category
                    .getBrand_info().size();
            int i = 0;
            for (i = 0; i < size; i++) {
                final MarketingAdvertisement advertisement = (MarketingAdvertisement) category
                        .getBrand_info().get(i);
                if (advertisement != null
                        && !Util.isEmpty(advertisement.getImg())) {
                    // The requested image size comes from the icon's current width and height.
                    ImageLoaderUtil.displayImage(context, advertisement.getImg(), viewHolder.item_grid_icon[i], getDisplayImageOptions(viewHolder.item_grid_icon[i].getWidth(), viewHolder.item_grid_icon[i].getHeight()));
                    viewHolder.item_grid_icon[i].setVisibility(View.VISIBLE);
                    // the tag encodes the row position and the icon index for the click listener
                    viewHolder.item_grid_icon[i].setTag(position * GRID_OFFSET
                            + i);
                    viewHolder.item_grid_icon[i]
                            .setOnClickListener(new BrandClickListener(this));
                } else {
                    // A missing advertisement or empty image URL hides that slot but still keeps
                    // its space, since INVISIBLE keeps layout.
                    viewHolder.item_grid_icon[i].setVisibility(View.INVISIBLE);
                }
            }
            // Hides the slots past the bound count, for example icons 3 and 4 when only three
            // brands exist.
            for (int j = i; j < viewHolder.item_grid_icon.length; j++) {
                viewHolder.item_grid_icon[j].setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Binds each advertisement in the list to the matching icon of the two-picture row, by index.
     */
    private void showSmallGird(ArrayList<MarketingAdvertisement> list,
                               ViewHolder viewHolder, int position) {
        if (list != null && list.size() > 0) {
            int i = 0;
            for (i = 0; i < list.size(); i++) {
                final MarketingAdvertisement advertisement = list.get(i);
                if (advertisement != null
                        && !Util.isEmpty(advertisement.getImg())) {
                    // Images are center-cropped to half the screen width by 60 dp, with memory and
                    // disk caching, and a placeholder while loading or when the URI is empty.
                    com.nostra13.universalimageloader.core.DisplayImageOptions options = new Builder().preProcessor(new BitmapCenterCropPreProcessor(PIC_SMALL_WIDTH, Util.dpToPx(context.getResources(), 60.0F))).cacheOnDisk(true).cacheInMemory(true).showImageOnLoading(R.drawable.placeholder_goods).showImageForEmptyUri(R.drawable.placeholder_goods).build();
                    ImageLoaderUtil.displayImage(context, advertisement.getImg(), viewHolder.item_icons[i], options);
                    viewHolder.item_icons[i].setVisibility(View.VISIBLE);
                    // Unlike big-grid tags, the multiplier here is 1000, so the two grid kinds
                    // encode position and index differently.
                    viewHolder.item_icons[i].setTag(position * SMALL_OFFSET + i);
                    viewHolder.item_icons[i].setOnClickListener(new BrandItemClickListener(this));
                } else {
                    viewHolder.item_icons[i].setVisibility(View.INVISIBLE);
                }
            }
            // Hides trailing icons when the list is shorter than two, so a one-item list hides
            // icon 1.
            for (int j = i; j < viewHolder.item_icons.length; j++) {
                viewHolder.item_icons[j].setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Holds the views of one inflated row; only the fields for that row's kind are set, and the
     * others stay null.
     */
    public class ViewHolder {
        public RelativeLayout layout_header;
        public ImageView item_icon;
        public TextView item_name;
        public TextView item_more;
        public ImageView[] item_grid_icon;
        public ImageView[] item_icons;

        public ViewHolder() {
            layout_header = null;
            item_icon = null;
            item_name = null;
            item_more = null;
            item_grid_icon = null;
            item_icons = null;
        }
    }
}
