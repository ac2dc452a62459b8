/*
 * Groups the round avatar and the text views of one share task detail row, with a reference to its
 * adapter.
 */
package com.hs.yjseller.adapters;

import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;

class ShareTaskDetailViewHolder {
	final ShareTaskDetialAdapter adapter;

	CircleImageView avatar;
	TextView nameView;
	TextView timeView;
	TextView contentView;
	TextView statusView;

	ShareTaskDetailViewHolder(ShareTaskDetialAdapter adapter2) {
		this.adapter = adapter2;
	}
}
