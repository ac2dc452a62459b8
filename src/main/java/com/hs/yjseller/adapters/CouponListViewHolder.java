/*
 * Caches one row's views for CouponListAdapter, which fills the package-private fields after
 * construction and keeps the holder in the row's tag.
 */
package com.hs.yjseller.adapters;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hs.yjseller.view.SelfAdaptTxtView;

public class CouponListViewHolder {
	/**
	 * Set once from the constructor argument.
	 */
	final CouponListAdapter outer;
	
	RelativeLayout relayLayout;
	RelativeLayout failureCouponReLay;
	RelativeLayout couponItemReLay;
	
	RelativeLayout commonPriceReLay;
	RelativeLayout zeroBuyReLay;
	
	ImageView leftBgImg;
	ImageView rightBgImg;
	ImageView bgStampImg;
	
	RelativeLayout couponLeftReLay;
	RelativeLayout couponRightReLay;
	TextView tv_price_sign;
	SelfAdaptTxtView tv_off_price;
	TextView tv_common_off_price;
	TextView tv_zero_price;
	TextView tv_price_subtitle;
	TextView tv_coupon_name;
	TextView tv_off_condition;
	TextView effectiveTime;
	ImageView couponType;
	TextView couponStatus;
	
	public CouponListViewHolder(CouponListAdapter adapter) {
		outer = adapter;
	}
}
