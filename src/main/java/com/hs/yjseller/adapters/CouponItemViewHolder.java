/*
 * Holds the views of one coupon row, so CouponItemAdapter looks them up once at inflation and
 * reuses them through the row's tag on every later bind. The fields are public because the adapter
 * assigns them directly after constructing the holder.
 */
package com.hs.yjseller.adapters;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hs.yjseller.view.SelfAdaptTxtView;

public class CouponItemViewHolder {
	/**
	 * The adapter that created this holder, fixed in the constructor.
	 */
	final CouponItemAdapter outer;

	public RelativeLayout layout_father;
	public RelativeLayout layout_coupon_separate;
	public RelativeLayout layout_single_coupon;
	
	public RelativeLayout layout_common_price;
	public RelativeLayout layout_zero_buy;
	
	public ImageView iv_left_bg;
	public ImageView iv_right_bg;
	public ImageView iv_stamp;
	public RelativeLayout layout_coupon_left;
	public TextView tv_price_sign;
	public SelfAdaptTxtView tv_off_price;
	public TextView tv_zero_price;
	public TextView tv_price_subtitle;
	public TextView tv_common_off_price;
	public TextView tv_coupon_name;
	public TextView tv_off_condition;
	public TextView tv_effective_day;
	public RelativeLayout layout_coupon_right;
	public TextView tv_coupon_type;
	public TextView tv_viable_status;

	public CouponItemViewHolder(CouponItemAdapter adapter) {
		outer = adapter;
		// These nulls match the field defaults; every view field stays null until getView fills it
		// right after construction.
		layout_father = null;
		layout_coupon_separate = null;
		layout_single_coupon = null;
		layout_common_price = null;
		layout_zero_buy = null;
		iv_left_bg = null;
		iv_right_bg = null;
		iv_stamp = null;
		layout_coupon_left = null;
		tv_price_sign = null;
		tv_off_price = null;
		tv_common_off_price = null;
		tv_zero_price = null;
		tv_price_subtitle = null;
		tv_coupon_name = null;
		tv_off_condition = null;
		tv_effective_day = null;
		layout_coupon_right = null;
		tv_coupon_type = null;
		tv_viable_status = null;
	}

}
