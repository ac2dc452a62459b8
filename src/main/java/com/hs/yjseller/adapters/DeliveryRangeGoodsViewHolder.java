package com.hs.yjseller.adapters;

import android.widget.TextView;

/**
 * Holds the single name label of one delivery range goods row with its adapter.
 */
class DeliveryRangeGoodsViewHolder {
  
  TextView nameText;
  final DeliveryRangeGoodsListAdapter adapter;
  
  DeliveryRangeGoodsViewHolder(DeliveryRangeGoodsListAdapter adapter) {
    this.adapter = adapter;
  }
  
}
