/*
 * Keeps the title and picture views of one share grid cell, with a reference to its adapter.
 */
package com.hs.yjseller.adapters;

import android.widget.ImageView;
import android.widget.TextView;

class ShareGridViewHolder {
	final ShareGridAdapter adapter;
	TextView titleView;
	ImageView picture;

	ShareGridViewHolder(ShareGridAdapter adapter2) {
		this.adapter = adapter2;
	}
}
