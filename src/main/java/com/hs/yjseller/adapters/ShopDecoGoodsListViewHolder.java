/*
 * Groups the title, the two view and button pairs, and the custom image view of one shop
 * decoration goods list page, with a reference to its pager adapter.
 */
package com.hs.yjseller.adapters;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.hs.yjseller.view.CustomImageView;

 class ShopDecoGoodsListViewHolder {
      final ShopDecoGoodsListPagerAdapter adapter;
 
      TextView titleView;
      View view1;
      Button button1;
      View view2;
      Button button2;
      CustomImageView imageView;
 
      ShopDecoGoodsListViewHolder(ShopDecoGoodsListPagerAdapter adapter) {
           super();
           this.adapter = adapter;
      }
 }
