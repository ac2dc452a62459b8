/*
 * Holder for one GoodStuffListAdapter row: thumbnail, title, price, stock, status and tag icons,
 * plus the upload and download progress bars. Only the adapter is set on construction.
 */
package com.hs.yjseller.adapters;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

class GoodsViewHolder {
	
	final GoodStuffListAdapter adapter;
	
	ImageView thumbView;
	
	TextView titleView;
	
	TextView priceView;
	
	TextView stockView;
	
	ImageView statusIcon;
	
	ImageView tagIcon;
	
	ProgressBar uploadProgress;
	
	ProgressBar downloadProgress;
	
	GoodsViewHolder(GoodStuffListAdapter adapter){
		this.adapter =adapter;
	}
}
