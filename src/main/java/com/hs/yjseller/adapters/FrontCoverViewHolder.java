/*
 * Plain holder for the widgets of one front-cover page, including its pager, cover images,
 * buttons, title, indicator and overlay. It is tied to a FrontCoverPagerAdapter, which is the only
 * field set by the constructor; the view fields stay null until assigned.
 */
package com.hs.yjseller.adapters;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.hs.yjseller.view.CustomImageView;

class FrontCoverViewHolder {

	final FrontCoverPagerAdapter adapter;
	ViewPager pager;

	CustomImageView coverImage1;

	CustomImageView coverImage2;

	CustomImageView coverImage3;

	CustomImageView coverImage4;

	Button firstButton;

	Button secondButton;

	ImageView icon;

	TextView title;

	View indicatorView;
	
	
	View overlayView;

	FrontCoverViewHolder(FrontCoverPagerAdapter adapter) {
		this.adapter = adapter;
	}

}
