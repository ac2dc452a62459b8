/*
 * Caches a college list row's image, name, count and price views for CollegeListAdapter.
 */
package com.hs.yjseller.adapters;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * 学院列表的ViewHolder
 */
class CollegeListViewHolder {
    final CollegeListAdapter adapter;
    ImageView image;
    TextView name;
    TextView count;
    TextView price;

    CollegeListViewHolder(CollegeListAdapter adapter){
        this.adapter = adapter;
    }
}
