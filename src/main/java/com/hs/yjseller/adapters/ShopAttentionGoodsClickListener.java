/*
 * Opens the goods detail screen for a product shown under a followed shop. The view tag packs two
 * indexes, which are used to fetch the shop entry and then its goods. The listener then routes by
 * aid or by shop id and attaches the product's scene as link info.
 */
package com.hs.yjseller.adapters;

import android.view.View;

import com.hs.yjseller.base.BaseActivity;
import com.hs.yjseller.entities.MarketProduct;
import com.hs.yjseller.entities.Model.ShopAttentionList;
import com.hs.yjseller.goodstuff.GoodsDetailActivity;
import com.hs.yjseller.utils.Util;
import com.wellatra.library.groups.uikit.model.motion.segue.component.BaseSegueParams;
import com.wellatra.library.groups.uikit.model.motion.segue.component.GoodsDetail;

import java.util.HashMap;

 class ShopAttentionGoodsClickListener implements View.OnClickListener {
      final ShopAttentionAdapter adapter;
 
      ShopAttentionGoodsClickListener(ShopAttentionAdapter adapter2) {
           this.adapter = adapter2;
      }
 
      @Override
      public void onClick(View view) {
          int position = (Integer) view.getTag();
          // Tag layout is shop position * 100 + goods index: tag 305 gives shop 3 and goods 5, and
          // a shop with 100 or more goods would overlap the next shop's range.
          int order = position / 100;
          ShopAttentionList info = this.adapter.getItem(order);
          MarketProduct product = info.getGoods_detail().get(position - (order * 100));
          BaseSegueParams params = new BaseSegueParams();
          params.setPid(product.getActivityId());
  		if (Util.isEmpty(info.getShop_id()) || info.getShop_id().equals("0")) {
  			params.setAid(info.getAid());
  			// Without a shop id, the goods key is the aid joined to the product id with '_', so
  			// aid A and id 9 give "A_9".
  			params.setGoods(new GoodsDetail(product.getSellTypeInt(), null, params.getAid() + "_" + product.getId(), product.getGoodsType(), product.getTopic()));
  		} else {
  			params.setShop_id(info.getShop_id());
  			params.setGoods(new GoodsDetail(product.getSellTypeInt(), product.getId(), null, product.getGoodsType(), product.getTopic()));
  		}
          HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("scene", product.getScene());
		params.setLinkInfo(map);
          BaseActivity.startActivity(this.adapter.context, GoodsDetailActivity.class, params);
      }
 }
