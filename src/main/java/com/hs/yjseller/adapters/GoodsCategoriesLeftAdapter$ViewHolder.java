/*
 * Holds the views of one left-list row; the click listener reads layout_item's height and y.
 */
package com.hs.yjseller.adapters;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class GoodsCategoriesLeftAdapter$ViewHolder {
    public ImageView iv_item;
    public RelativeLayout layout_item;
    public TextView tv_item;
    final GoodsCategoriesLeftAdapter adapter;

    public GoodsCategoriesLeftAdapter$ViewHolder(GoodsCategoriesLeftAdapter adapter) {
        this.adapter = adapter;
    }
}
