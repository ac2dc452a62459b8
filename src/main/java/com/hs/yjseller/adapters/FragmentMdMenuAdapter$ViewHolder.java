/*
 * Keeps the icon, label, badge views and background layout of one menu cell. FragmentMdMenuAdapter
 * finds them once when it inflates the cell and reads them back from the view tag afterwards.
 */
package com.hs.yjseller.adapters;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class FragmentMdMenuAdapter$ViewHolder {
	final FragmentMdMenuAdapter adapter;
	public ImageView item_icon;
	public TextView item_label;
	public ImageView item_e_red_package;
	public TextView item_e_red_new;
    public LinearLayout linLayView;
	
	public FragmentMdMenuAdapter$ViewHolder(FragmentMdMenuAdapter adapter) {
		this.adapter = adapter;
		item_icon = null;
		item_label = null;
		item_e_red_package = null;
		item_e_red_new = null;
        linLayView=null;
	}
}
