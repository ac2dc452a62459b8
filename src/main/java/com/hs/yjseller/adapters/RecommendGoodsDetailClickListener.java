/*
 * Opens the goods detail screen for a tapped PersonHomeRecommendGoodsAdapter row, using the
 * product fixed at construction. When the adapter's shopRelations is MYSLEF it passes the shop id
 * and wk_itemid. Any other non-null relation passes the master shop and master goods ids. A null
 * relation makes the tap do nothing.
 */
package com.hs.yjseller.adapters;

import android.view.View;

import com.hs.yjseller.entities.MarketProduct;
import com.hs.yjseller.entities.Shop;
import com.hs.yjseller.goodstuff.GoodsDetailActivity;

class RecommendGoodsDetailClickListener implements View.OnClickListener {
    private MarketProduct product;

    final PersonHomeRecommendGoodsAdapter adapter;

    RecommendGoodsDetailClickListener(PersonHomeRecommendGoodsAdapter adapter, MarketProduct product) {
        this.adapter = adapter;
        this.product = product;
    }

    public void onClick(View viewHolder) {
        if (adapter.shopRelations != null) {
            if (adapter.shopRelations == Shop.ShopRelations.MYSLEF) {
                GoodsDetailActivity.startActivityGoodsForResult(adapter.context, 101, product.getShop_id(),
                        product.getWk_itemid(), product.getScene(), product.getActivityId());
            } else {
                GoodsDetailActivity.startActivityGoodsForResult(adapter.context, 101, product.getMaster_shop_id(),
                        product.getMaster_goods_id(), product.getScene(), product.getActivityId());
            }
        }
    }
}
