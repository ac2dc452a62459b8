/*
 * Holds the child views of one coupon row, so CouponAdapter.getView finds them once per inflated
 * view and reuses them through the view tag. The constructor keeps the owning adapter and starts
 * every view reference at null; getView fills them right after.
 */
package com.hs.yjseller.adapters;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class CouponAdapterViewHolder {
	final CouponAdapter couponAdapter;
	public RelativeLayout layout_coupon_separate;
	public RelativeLayout layout_single_coupon;
	public ImageView img_coupon;
	public RelativeLayout coupon_item_right;
	public TextView tv_coupon_name;
	public TextView tv_effective_day;
	public TextView tv_off_price;
	public TextView tv_off_condition;
	public ImageView iv_label_inactivate;
	public ImageView iv_label_uneffective;
	public ImageView iv_label_used;

	public CouponAdapterViewHolder(CouponAdapter couponAdapter) {
		this.couponAdapter = couponAdapter;
		layout_single_coupon = null;
		layout_coupon_separate = null;
		img_coupon = null;
		coupon_item_right = null;
		tv_coupon_name = null;
		tv_effective_day =null;
		tv_off_price =null;
		tv_off_condition =null;
		iv_label_inactivate =null;
		iv_label_used =null;
		iv_label_uneffective =null;
	}
}
