/*
 * Holds a row's text and image views, filled once by CouponCommonAdapter.getView and reused
 * through the view tag, plus a reference to that adapter.
 */
package com.hs.yjseller.icenter.cardpack;

import android.widget.ImageView;
import android.widget.TextView;

public class CouponCommonAdapterViewHolder {

	final CouponCommonAdapter adapter;

	public CouponCommonAdapterViewHolder(CouponCommonAdapter adapter) {
		super();
		this.adapter = adapter;
	}
	
	TextView coupon_count;
	

	TextView coupon_limit;
	

	TextView coupon_data;
	

	TextView get_coupon;
	
	
	ImageView  iv_left_bg;
	
	ImageView  iv_right_bg;
	
}
