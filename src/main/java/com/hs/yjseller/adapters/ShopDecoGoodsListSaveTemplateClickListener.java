/*
 * When tapped, sends the bound template's getImage_sn value to the adapter's fragment as a goods
 * list template save request. The instanceof check keeps the cast from failing: with any other
 * fragment type, or a null fragment, the tap does nothing.
 */
package com.hs.yjseller.adapters;

import android.view.View;

import com.hs.yjseller.entities.ShopDecorationTemplate;
import com.hs.yjseller.shopmamager.ShopDecorationV1_2Fragment;

 class ShopDecoGoodsListSaveTemplateClickListener implements View.OnClickListener {
      final ShopDecoGoodsListPagerAdapter adapter;
      final ShopDecorationTemplate template;
 
      ShopDecoGoodsListSaveTemplateClickListener(ShopDecoGoodsListPagerAdapter adapter,
               ShopDecorationTemplate template) {
           super();
           this.adapter = adapter;
           this.template = template;
      }
 
      @Override
      public void onClick(View v) {
           if (this.adapter.fragment instanceof ShopDecorationV1_2Fragment) {
                ((ShopDecorationV1_2Fragment) this.adapter.fragment).requestSaveGoodsListTemplate(template.getImage_sn());
           }
      }
 }
