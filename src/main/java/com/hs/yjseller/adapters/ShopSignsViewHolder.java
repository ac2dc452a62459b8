/*
 * Holds the widgets of one shop sign template page: title, left and right buttons, slideshow
 * pager, three custom images, a layer view and a bottom view; construction sets only the adapter.
 */
package com.hs.yjseller.adapters;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.hs.yjseller.view.CustomImageView;

class ShopSignsViewHolder {

    final ShopSignsPagerAdapter adapter;

    TextView titleText;

    Button leftButton;

    Button rightButton;

    ViewPager pager;

    CustomImageView imageOne;

    CustomImageView imageTwo;

    CustomImageView imageThree;

    View layerView;

    View bottomView;

    ShopSignsViewHolder(ShopSignsPagerAdapter adapter) {
        this.adapter = adapter;
    }
}
