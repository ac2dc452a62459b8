/*
 * Groups the title, container and grid views of one category group row, with a reference to the
 * adapter.
 */
package com.hs.yjseller.adapters;

import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

class ShopClassifyGroupViewHolder {
	final ShopClassifyAdapter adapter;

	TextView titleView;
	LinearLayout container;
	GridView gridView;

	ShopClassifyGroupViewHolder(ShopClassifyAdapter adapter) {
		this.adapter = adapter;
	}
}
