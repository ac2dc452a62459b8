/*
 * Captures a row's product and position when the listener is created, and on click forwards both
 * to the holder's onItemClick. A null product makes the click do nothing.
 */
package com.hs.yjseller.adapters;

import android.view.View;

import com.hs.yjseller.entities.MarketProduct;

class CouponGoodsClickListener implements View.OnClickListener {
  final MarketProduct product;
  final CouponGoodsListViewHolder holder;
  final int position;
  
  CouponGoodsClickListener(CouponGoodsListViewHolder holder, MarketProduct product, int position) {
    this.holder = holder;
    this.product = product;
    this.position = position;
  }
  
  @Override
  public void onClick(View view) {
    if (product != null)
      holder.onItemClick(position, product);
  }
}
