package com.hs.yjseller.adapters;

import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Keeps the avatar and text widgets of one customer manager row with its adapter; the widget
 * fields start null until assigned.
 */
class CustomerManagerViewHolder {

	CircleImageView avatarView;
	TextView nameText;
	TextView timeText;
	TextView infoText;
	TextView phoneText;
	final CustomerManagerAdapter adapter;

	CustomerManagerViewHolder(CustomerManagerAdapter adapter) {
		this.adapter = adapter;
	}

}
