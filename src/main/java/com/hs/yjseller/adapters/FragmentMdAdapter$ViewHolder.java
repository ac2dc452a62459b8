/*
 * Holds the icon, label and two badge views of one grid cell so FragmentMdAdapter finds them once
 * and reuses them through the view tag.
 */
package com.hs.yjseller.adapters;

import android.widget.ImageView;
import android.widget.TextView;

public class FragmentMdAdapter$ViewHolder {
	final FragmentMdAdapter adapter;
	public ImageView item_icon;
	public TextView item_label;
	public ImageView item_e_red_package;
	public TextView item_e_red_new;
	
	public FragmentMdAdapter$ViewHolder(FragmentMdAdapter adapter) {
		this.adapter = adapter;
		item_icon = null;
		item_label = null;
		item_e_red_package = null;
		item_e_red_new = null;
	}
}
