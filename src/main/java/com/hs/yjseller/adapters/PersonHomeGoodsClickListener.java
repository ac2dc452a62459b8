/*
 * Click handler for a goods item on a personal home page. It opens GoodsDetailActivity for a
 * result with request code 101, choosing which shop and goods ids to pass from the adapter's shop
 * relation.
 */
package com.hs.yjseller.adapters;

import android.view.View;

import com.hs.yjseller.entities.MarketProduct;
import com.hs.yjseller.entities.Shop;
import com.hs.yjseller.goodstuff.GoodsDetailActivity;

class PersonHomeGoodsClickListener implements View.OnClickListener {
    private MarketProduct product;
    final PersonHomeAdapter adapter;

    PersonHomeGoodsClickListener(PersonHomeAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * Set when binding; onClick reads product whenever shopRelations is set.
     */
    public void setProduct(MarketProduct product) {
        this.product = product;
    }

    @Override
    public void onClick(View v) {
        // With no shop relation the click does nothing.
        if (this.adapter.shopRelations != null) {
            // For MYSLEF, the product's shop_id and wk_itemid are passed; for any other relation,
            // its master_shop_id and master_goods_id are passed instead.
            if (this.adapter.shopRelations == Shop.ShopRelations.MYSLEF) {
                GoodsDetailActivity.startActivityGoodsForResult( this.adapter.context,
                        101, product.getShop_id(),
                        product.getWk_itemid(),
                        product.getScene(), product.getActivityId());
            } else {
                GoodsDetailActivity.startActivityGoodsForResult( this.adapter.context,
                        101, product.getMaster_shop_id(),
                        product.getMaster_goods_id(),
                        product.getScene(), product.getActivityId());
            }

        }
    }
}
