/*
 * Sends the category bound at construction to the adapter's jumpToActivity when the view is
 * tapped, so each category view needs its own listener instance.
 */
package com.hs.yjseller.adapters;

import android.view.View;

import com.hs.yjseller.entities.ClassifyInfo;

 class ShopClassifyClickListener implements View.OnClickListener {
      final ShopClassifyAdapter adapter;
      final ClassifyInfo info;
 
      ShopClassifyClickListener(ShopClassifyAdapter adapter, ClassifyInfo info) {
           super();
           this.adapter = adapter;
           this.info = info;
      }
 
     @Override
      public void onClick(View arg0) {
          this.adapter.jumpToActivity(this.info);
      }
 }
