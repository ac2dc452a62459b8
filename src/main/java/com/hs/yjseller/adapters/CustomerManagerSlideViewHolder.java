package com.hs.yjseller.adapters;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Pairs an icon and a name label for one row of the customer manager slide adapter.
 */
class CustomerManagerSlideViewHolder {

	ImageView iconView;
	TextView nameText;
	final CustomerManagerSlideAdapter adapter;

	CustomerManagerSlideViewHolder(CustomerManagerSlideAdapter adapter) {
		this.adapter = adapter;
	}

}
