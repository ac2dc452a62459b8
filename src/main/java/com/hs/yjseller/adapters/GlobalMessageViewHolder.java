/*
 * Holder for the title, subtitle and two layout views of a GlobalMessageSearchAdapter row; only
 * the adapter is set on construction.
 */
package com.hs.yjseller.adapters;

import android.widget.LinearLayout;
import android.widget.TextView;

class GlobalMessageViewHolder {
	final GlobalMessageSearchAdapter adapter;

	TextView titleView;

	TextView subtitleView;

	LinearLayout topLayout;

	LinearLayout bottomLayout;

	GlobalMessageViewHolder(GlobalMessageSearchAdapter adapter) {
		this.adapter = adapter;
	}
}
