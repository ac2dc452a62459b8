/*
 * Keeps the name view of one category grid cell, along with the inner adapter that creates it.
 */
package com.hs.yjseller.adapters;

import android.widget.TextView;

 class ShopClassifyViewHolder {
      final ShopClassifyInnerAdapter adapter;
 
      TextView nameView;
 
      ShopClassifyViewHolder(ShopClassifyInnerAdapter adapter) {
           super();
           this.adapter = adapter;
      }
 }
