/*
 * Caches a category row's round avatar and name for reuse by CategoryAdatper.
 */
package com.hs.yjseller.adapters;

import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 品类ViewHolder
 */
class CategoryViewHolder {
    final CategoryAdatper adapter;
    CircleImageView avatar;
    TextView name;

    CategoryViewHolder(CategoryAdatper adapter){
         this.adapter = adapter;
    }
}
