package com.hs.yjseller.adapters;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holds the text and image widgets of one customer detail row with its adapter; only the adapter
 * is set by the constructor.
 */
class CustomerDetailViewHolder {

	TextView nameText;
	TextView addressText;
	TextView infoText;
	TextView timeText;
	TextView phoneText;
	TextView countText;
	ImageView imageView;
	final CustomerDetailAdapter adapter;

	CustomerDetailViewHolder(CustomerDetailAdapter adapter) {
		this.adapter = adapter;
	}

}
