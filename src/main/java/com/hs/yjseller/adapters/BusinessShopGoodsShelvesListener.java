package com.hs.yjseller.adapters;

import android.view.View;

import com.google.gson.reflect.TypeToken;
import com.hs.yjseller.entities.MarketProduct;
import com.hs.yjseller.httpclient.FoundRestUsage;
import com.hs.yjseller.httpclient.GoodsRestUsage;

import java.util.List;

/**
 * The row's shelves toggle: goods on shelves (approve status "1") are taken down, a stored copy off shelves
 * (storage "1", approve "0") is put back on shelves, others are added to the warehouse and put on shelves. Taps
 * are ignored while a request for the goods runs. setHolder and setGoods are called on every bind.
 */
class BusinessShopGoodsShelvesListener implements View.OnClickListener {
	final BusinessShopGoodsAdapter adapter;
	BusinessGoodsViewHolder viewHolder;
	MarketProduct goods;

	BusinessShopGoodsShelvesListener(BusinessShopGoodsAdapter adapter) {
		this.adapter = adapter;
	}

	void setHolder(BusinessGoodsViewHolder holder) {
		this.viewHolder = holder;
	}

	void setGoods(MarketProduct goods) {
		this.goods = goods;
	}

	@Override
	public void onClick(View v) {
		if (goods.isRequesting()) {
			return;
		}
		goods.setRequesting(true);
		adapter.switchRequestState(goods, viewHolder);
		if ("1".equals(goods.getApprove_status())) {
			GoodsRestUsage.downShelves(goods.getWk_itemid(), adapter.context,
					new BusinessDownShelvesHandler(this, goods, new TypeToken<List<String>>() {}.getType()));
		} else if (goods.isStorageStatus() && "0".equals(goods.getApprove_status())) {
			GoodsRestUsage.upShelves(adapter.context, goods.getWk_itemid(), "normal", "1", new BusinessUpShelvesHandler(this, goods, MarketProduct.class));
		} else {
			FoundRestUsage.wpStorage(adapter.context, goods.getId(), "1", goods.getAid(), "normal", "1",
					new BusinessUpShelvesHandler(this, goods, MarketProduct.class));
		}
	}
}
