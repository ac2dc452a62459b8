/*
 * Caches the image and text views of one home-list row so FragmentHomeAdapter looks them up once
 * at inflation and then reuses them through the row's view tag.
 */
package com.hs.yjseller.adapters;

import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

public class FragmentHomeAdapter$ViewHolder {
	final FragmentHomeAdapter adapter;
	public ImageView item_icon;
	public TextView item_icon_tip;
	public TextView item_summary;
	public TextView item_off;

	public WebView webView;
	
	public FragmentHomeAdapter$ViewHolder(FragmentHomeAdapter adapter) {
		this.adapter = adapter;
		item_icon = null;
		item_icon_tip = null;
		item_summary = null;
		item_off = null;
		webView = null;
	}
}
