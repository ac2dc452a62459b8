package com.hs.yjseller.adapters;

import android.widget.TextView;

/**
 * Holds the info and name labels of one delivery list row with its adapter.
 */
class DeliveryListViewHolder {
  TextView infoText;
  TextView nameText;
  final DeliveryListAdapter adapter;

  DeliveryListViewHolder(DeliveryListAdapter adapter) {
    this.adapter = adapter;
  }
}
