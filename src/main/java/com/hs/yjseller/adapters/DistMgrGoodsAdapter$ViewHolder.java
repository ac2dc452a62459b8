/*
 * Caches the views of one distribution goods row, including both the text button and the checkbox
 * image that button mode and checkbox mode switch between, so recycled rows skip view lookups.
 */
package com.hs.yjseller.adapters;

import android.widget.ImageView;
import android.widget.TextView;

public class DistMgrGoodsAdapter$ViewHolder {
	final DistMgrGoodsAdapter adapter;

	public ImageView iv_goods;

	public TextView tv_goods_name;

	public TextView tv_goods_price;

	public TextView tv_goods_pay;

	public TextView tv_goods_btn;

	public ImageView iv_goods_btn;

	/**
	 * Each of the three level fields shows the expected earnings for one commission level.
	 */
	public TextView tv_item_lv1_pay;

	public TextView tv_item_lv2_pay;

	public TextView tv_item_lv3_pay;

	public DistMgrGoodsAdapter$ViewHolder(DistMgrGoodsAdapter adapter) {
		this.adapter = adapter;
		this.iv_goods = null;
		this.tv_goods_name = null;
		this.tv_goods_price = null;
		this.tv_goods_pay = null;
		this.tv_goods_btn = null;
		this.iv_goods_btn = null;
		this.tv_item_lv1_pay = null;
		this.tv_item_lv2_pay = null;
		this.tv_item_lv3_pay = null;
	}
}
