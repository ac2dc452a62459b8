/*
 * Holds the views of one GoodsCategoriesAdapter row; only the group matching the row's view type
 * is filled, and the rest stay null.
 */
package com.hs.yjseller.adapters;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hs.yjseller.view.jakewharton.viewpagerindicator.InfiniteIndicatorLayout;

public class GoodsCategoriesAdapter$ViewHolder {
    public InfiniteIndicatorLayout bannerLayout;
    final GoodsCategoriesAdapter adapter;
    public RelativeLayout layout_header = null;
    public ImageView item_icon = null;
    public TextView item_name = null;
    public TextView item_more = null;
    /**
     * For sub-category rows, each array has two slots, one per column, indexed the same way across
     * all four arrays.
     */
    public RelativeLayout[] layout_child = null;
    public TextView[] tv_title = null;
    public TextView[] tv_subtitle = null;
    public ImageView[] iv_icon = null;

    public GoodsCategoriesAdapter$ViewHolder(GoodsCategoriesAdapter adapter) {
        this.adapter = adapter;
    }
}
