/*
 * Holds one category block's views: a header with title and count, a flow layout body, and a
 * footer with the more label. CategoryTitleLayoutListener reads footerLayout, titleText and
 * countText to size the title.
 */
package com.hs.yjseller.adapters;

import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hs.yjseller.view.FlowLayout;

class PersonHomeCategoryViewHolder {
    RelativeLayout headerLayout;
    TextView titleText;
    TextView countText;
    RelativeLayout footerLayout;
    TextView moreText;
    RelativeLayout bodyLayout;
    FlowLayout flowLayout;
    final PersonHomeCategoryGoodsAdapter adapter;

    PersonHomeCategoryViewHolder(PersonHomeCategoryGoodsAdapter adapter){
        this.adapter = adapter;
    }

}
