package com.hs.yjseller.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Views of one more-menu row; divider is set only for the message fragment's layout.
 */
class MoreMenuViewHolder {
	final MoreMenuListAdapter adapter;
	ImageView icon;
	TextView name;
	TextView count;
	View divider;

	MoreMenuViewHolder(MoreMenuListAdapter adapter) {
		this.adapter = adapter;
	}
}
