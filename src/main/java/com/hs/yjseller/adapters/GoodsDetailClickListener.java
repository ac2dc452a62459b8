/*
 * Opens the goods detail screen when a row of PersonHomeCategoryMoreGoodsAdapter is tapped. The
 * product comes from setProduct. The adapter's shopRelations decides which ids are sent: the shop
 * id and wk_itemid for MYSLEF, and the master shop and master goods ids for any other relation.
 */
package com.hs.yjseller.adapters;

import android.view.View;

import com.hs.yjseller.entities.MarketProduct;
import com.hs.yjseller.entities.Shop;
import com.hs.yjseller.goodstuff.GoodsDetailActivity;
import com.hs.yjseller.utils.L;

class GoodsDetailClickListener implements View.OnClickListener {
    private MarketProduct product;

    final PersonHomeCategoryMoreGoodsAdapter adapter;

    GoodsDetailClickListener(PersonHomeCategoryMoreGoodsAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * Call this before the row can be tapped, because onClick reads the product without checking
     * it for null.
     */
    public void setProduct(MarketProduct product){
        this.product = product;
    }
    @Override
    public void onClick(View view) {
        // Logs whether the relation is missing and whether it equals MYSLEF.
        L.v("-------------------shopRelation----------" + (adapter.shopRelations == null) + "----------Myslef----" + (adapter.shopRelations == Shop.ShopRelations.MYSLEF));
        // With no relation known, the tap does nothing.
        if (adapter.shopRelations != null) {
            if (adapter.shopRelations == Shop.ShopRelations.MYSLEF) {
                GoodsDetailActivity.startActivityGoodsForResult(adapter.context, 101, product.getShop_id(), product.getWk_itemid(), product.getScene(), product.getActivityId());
            } else {
                GoodsDetailActivity.startActivityGoodsForResult(adapter.context, 101, product.getMaster_shop_id(), product.getMaster_goods_id(), product.getScene(), product.getActivityId());
            }
        }
    }
}
