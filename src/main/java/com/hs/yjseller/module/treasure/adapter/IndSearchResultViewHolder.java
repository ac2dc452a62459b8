package com.hs.yjseller.module.treasure.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hs.yjseller.view.NumberProgressBar;

/** Views of one treasure search row; which are set depends on the row type (picture, goods section, header). */
class IndSearchResultViewHolder {
	ImageView icon;
	NumberProgressBar progressBar;
	TextView titleText;
	TextView extraText0;
	TextView extraText1;
	TextView extraText2;
	TextView extraText3;
	TextView sectionTitle;
	LinearLayout goodsContainer;
	LinearLayout moreLayout;
	TextView descText;
}
