/*
 * Handles a grid item tap by reading the ClassifyInfo at the tapped position from the AdapterView
 * and passing it to the outer adapter's jumpToActivity, the same path the per-view category
 * listener takes.
 */
package com.hs.yjseller.adapters;

import android.view.View;
import android.widget.AdapterView;

import com.hs.yjseller.entities.ClassifyInfo;

 class ShopClassifyItemClickListener implements AdapterView.OnItemClickListener {
      final ShopClassifyAdapter adapter;
 
      ShopClassifyItemClickListener(ShopClassifyAdapter adapter) {
           super();
           this.adapter = adapter;
      }
 
     @Override
      public void onItemClick(AdapterView<?> arg0, View view, int arg2,
               long arg3) {
          ClassifyInfo info = (ClassifyInfo) arg0.getItemAtPosition(arg2);
          this.adapter.jumpToActivity(info);
      }
 }
