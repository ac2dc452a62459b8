/*
 * Opens the goods detail screen for a product tapped inside a setup-center order. The view tag
 * packs two indexes, which are split to look up the order, the shop order holding that picture and
 * the goods, and then to build the segue params.
 */
package com.hs.yjseller.adapters;

import android.view.View;

import com.hs.yjseller.base.BaseActivity;
import com.hs.yjseller.entities.CartShopGoods;
import com.hs.yjseller.entities.CartShopOrder;
import com.hs.yjseller.entities.SetupCenterOrder;
import com.hs.yjseller.goodstuff.GoodsDetailActivity;
import com.hs.yjseller.utils.Util;
import com.wellatra.library.groups.uikit.model.motion.segue.component.BaseSegueParams;
import com.wellatra.library.groups.uikit.model.motion.segue.component.GoodsDetail;

import java.util.HashMap;

class SetupCenterGoodsClickListener implements View.OnClickListener {
	final SetupCenterAdapter adapter;

	SetupCenterGoodsClickListener(SetupCenterAdapter adapter2) {
		this.adapter = adapter2;
	}

	@Override
	public void onClick(View view) {
		int tag = ((Integer) view.getTag()).intValue();
		// Tag layout is order index * 1000 + picture index: tag 2003 gives order 2 and picture 3,
		// and picture indexes of 1000 or more spill into the order part.
		int orderType = tag / 1000;
		tag -= orderType * 1000;
		SetupCenterOrder orderInfo = this.adapter.getItem(orderType);
		CartShopOrder shopInfo = this.adapter.getCartShopOrderByPicIndex(orderInfo, tag);
		CartShopGoods product = this.adapter.getTotalOrders(orderInfo).get(tag);
		BaseSegueParams params = new BaseSegueParams();
		params.setPid(product.getActivityId());
		// A non-empty aid with a goods id containing '_' opens by aid with the id in the third
		// GoodsDetail slot; otherwise it opens by shop id with the id in the second slot.
		if (!Util.isEmpty(shopInfo.getAid()) && !Util.isEmpty(product.getGoods_id()) && product.getGoods_id().contains("_")) {
			params.setAid(shopInfo.getAid());
			params.setGoods(new GoodsDetail(0, null, product.getGoods_id(), product.getGoodsType(), product.getTopic()));
		} else {
			params.setShop_id(shopInfo.getShop_id());
			params.setGoods(new GoodsDetail(0, product.getGoods_id(), null, product.getGoodsType(), product.getTopic()));
		}
		HashMap<String, Object> map = new HashMap<>();
		map.put("scene", product.getScene());
		params.setLinkInfo(map);
		BaseActivity.startActivity(this.adapter.context, GoodsDetailActivity.class, params);
	}
}
