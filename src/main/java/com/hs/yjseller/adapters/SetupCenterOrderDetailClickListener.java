/*
 * Opens the goods detail screen for one order line, but only while the adapter's isGoToDetail flag
 * is on; otherwise the tap is ignored. The order comes from the view tag and the goods from the
 * detail bound at construction.
 */
package com.hs.yjseller.adapters;

import android.view.View;

import com.hs.yjseller.base.BaseActivity;
import com.hs.yjseller.entities.OrderDetail;
import com.hs.yjseller.entities.OrderInfo;
import com.hs.yjseller.goodstuff.GoodsDetailActivity;
import com.wellatra.library.groups.uikit.model.motion.segue.component.BaseSegueParams;
import com.wellatra.library.groups.uikit.model.motion.segue.component.GoodsDetail;

import java.util.HashMap;

class SetupCenterOrderDetailClickListener implements View.OnClickListener {
	final OrderDetail orderDetail;
	final SetupCenterOrderAdapter adapter;

	SetupCenterOrderDetailClickListener(SetupCenterOrderAdapter adapter2, OrderDetail info) {
		this.adapter = adapter2;
		this.orderDetail = info;
	}

	@Override
	public void onClick(View view) {
		if (this.adapter.isGoToDetail) {
			// Integer division drops the low three digits, so tag 4012 selects order 4.
			OrderInfo orderInfo = this.adapter.dataList.get(((Integer) view.getTag()).intValue() / 1000);
			BaseSegueParams params = new BaseSegueParams();
			params.setPid(this.orderDetail.getGoods_biz_activity_id());
			GoodsDetail goods = new GoodsDetail();
			// For wp-type orders the goods is keyed by the order's wp aid joined with '_' to the
			// detail's wp goods id, so aid A and id 7 give "A_7"; other orders use the shop id and
			// plain goods id.
			if (orderInfo.isWpDisOrderType()) {
				params.setAid(orderInfo.getWp_aid());
				goods.setWp_goods_id(orderInfo.getWp_aid() + "_" + this.orderDetail.getWp_goods_id());
				goods.setGoodsType(this.orderDetail.getGoodsType());
				goods.setSellType(this.orderDetail.getSellTypeInt());
			} else {
				params.setShop_id(orderInfo.getShop_id());
				goods.setGoods_id(this.orderDetail.getGoods_id());
				goods.setGoodsType(this.orderDetail.getGoodsType());
				goods.setSellType(this.orderDetail.getSellTypeInt());
			}
			params.setGoods(goods);
			HashMap<String, Object> map = new HashMap<>();
			map.put("scene", this.orderDetail.getScene());
			params.setLinkInfo(map);
			BaseActivity.startActivity(this.adapter.context, GoodsDetailActivity.class, params);
		}
	}
}
