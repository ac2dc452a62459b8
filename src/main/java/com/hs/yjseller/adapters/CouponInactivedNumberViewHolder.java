/*
 * Caches the divider, clickable area, checkbox image and number text of one row, so
 * CouponInactivedNumberAdapter.getView looks them up once per inflated view. The constructor keeps
 * the owning adapter and starts the view references at null until getView fills them.
 */
package com.hs.yjseller.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class CouponInactivedNumberViewHolder {
	final CouponInactivedNumberAdapter couponInactivedNumberAdapter;
	public View top_line;
	public RelativeLayout coupon_item_click;
	public ImageView adp_iv_other_checkbox;
	public TextView adp_tv_other_number;

	public CouponInactivedNumberViewHolder(CouponInactivedNumberAdapter couponInactivedNumberAdapter) {
		this.couponInactivedNumberAdapter = couponInactivedNumberAdapter;
		top_line = null;
		coupon_item_click = null;
		adp_iv_other_checkbox = null;
		adp_tv_other_number = null;
	}
}
