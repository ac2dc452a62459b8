/*
 * Opens the goods detail screen for a tapped recommended product, for a result with request code
 * 101. Which shop and goods ids are sent depends on the application's current shop relation to the
 * displayed shop.
 */
package com.hs.yjseller.homepage;

import android.view.View;
import android.widget.AdapterView;

import com.hs.yjseller.application.VkerApplication;
import com.hs.yjseller.entities.MarketProduct;
import com.hs.yjseller.entities.Shop;
import com.hs.yjseller.goodstuff.GoodsDetailActivity;

class PersonalHomeRecommendItemClickListener implements android.widget.AdapterView.OnItemClickListener {
    final PersonalHomeActivity activity;

    PersonalHomeRecommendItemClickListener(PersonalHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        final MarketProduct marketProduct = activity.personHomeRecommendGoodsAdapter.getItem(position);
        // A null item from getItem is ignored.
        if (marketProduct != null) {
            // When the current shop's relation to activity.shopDetail is MYSLEF, the product's own
            // shop and item ids are used. For any other relation, the master shop and master goods
            // ids are sent. Scene and activity id go along in both cases.
            if (VkerApplication.getInstance().getShop().getShopRelation(activity.shopDetail) == Shop.ShopRelations.MYSLEF) {
                GoodsDetailActivity.startActivityGoodsForResult(activity, 101, marketProduct.getShop_id(),
                        marketProduct.getWk_itemid(), marketProduct.getScene(), marketProduct.getActivityId());
            } else {
                GoodsDetailActivity.startActivityGoodsForResult(activity, 101, marketProduct.getMaster_shop_id(),
                        marketProduct.getMaster_goods_id(), marketProduct.getScene(), marketProduct.getActivityId());
            }
        }
    }
}
