/*
 * Holds one bill type row's layout, title and left and right icons; construction sets only the
 * owning adapter.
 */
package com.hs.yjseller.adapters;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

class BillTypeListViewHolder {
	final BillTypeListviewAdapter adapter;
	ImageView leftIcon;
	TextView titleText;
	ImageView rightIcon;
	RelativeLayout layout;
	BillTypeListViewHolder(BillTypeListviewAdapter adapter) {
		this.adapter = adapter;		
	}

}
