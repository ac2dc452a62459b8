/*
 * Holds the views of one goods row in the add-commission list, so a recycled row is rebound
 * without repeated view lookups.
 */
package com.hs.yjseller.adapters;

import android.widget.ImageView;
import android.widget.TextView;

public class DistMgrAddCommissionAdapter$ViewHolder {
	/**
	 * The adapter that created this holder.
	 */
	final DistMgrAddCommissionAdapter adapter;

	public ImageView iv_goods;

	public TextView tv_goods_name;

	public TextView tv_goods_price;

	public ImageView iv_goods_btn;

	public DistMgrAddCommissionAdapter$ViewHolder(DistMgrAddCommissionAdapter adapter) {
		this.adapter = adapter;
		this.iv_goods = null;
		this.tv_goods_name = null;
		this.tv_goods_price = null;
		this.iv_goods_btn = null;
	}
}
