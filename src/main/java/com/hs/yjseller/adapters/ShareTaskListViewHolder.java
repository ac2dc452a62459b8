/*
 * Groups the picture and text views of one share task list row, with a reference to its adapter.
 */
package com.hs.yjseller.adapters;

import android.widget.ImageView;
import android.widget.TextView;

class ShareTaskListViewHolder {
	final ShareTaskListAdapter adapter;

	ImageView picture;
	TextView titleView;
	TextView priceView;
	TextView countView;
	TextView timeView;
	TextView statusView;

	ShareTaskListViewHolder(ShareTaskListAdapter adapter2) {
		this.adapter = adapter2;
	}
}
