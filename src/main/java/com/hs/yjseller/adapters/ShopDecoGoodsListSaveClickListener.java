/*
 * On tap, asks the adapter's fragment to save the goods list template, passing the getImage_sn
 * value of the template bound at construction. Nothing happens unless that fragment is a
 * ShopDecorationV1_2Fragment, since the call needs that type.
 */
package com.hs.yjseller.adapters;

import android.view.View;

import com.hs.yjseller.entities.ShopDecorationTemplate;
import com.hs.yjseller.shopmamager.ShopDecorationV1_2Fragment;

 class ShopDecoGoodsListSaveClickListener implements View.OnClickListener {
      final ShopDecoGoodsListPagerAdapter adapter;
      final ShopDecorationTemplate template;
 
      ShopDecoGoodsListSaveClickListener(ShopDecoGoodsListPagerAdapter adapter,
               ShopDecorationTemplate template) {
           super();
           this.adapter = adapter;
           this.template = template;
      }
 
      @Override
      public void onClick(View v) {
           if (this.adapter.fragment instanceof ShopDecorationV1_2Fragment) {
                ((ShopDecorationV1_2Fragment) this.adapter.fragment).requestSaveGoodsListTemplate(this.template.getImage_sn());
           }
      }
 }
