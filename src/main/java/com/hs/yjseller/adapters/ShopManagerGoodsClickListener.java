/*
 * Handles a tap on a shop-managed goods row. It reads the product at the position last given to
 * setPosition and logs a tap statistic carrying the product's ids. It then routes by product kind:
 * own goods open the adapter's editor, wp distribution goods without a master shop open the wp
 * goods detail, and all others open the regular goods detail.
 */
package com.hs.yjseller.adapters;

import android.view.View;

import com.hs.yjseller.entities.MarketProduct;
import com.hs.yjseller.goodstuff.GoodsDetailActivity;
import com.hs.yjseller.istatistics.IStatistics;
import com.wellatra.library.groups.uikit.model.motion.segue.component.BaseSegueParams;
import com.wellatra.library.groups.uikit.model.motion.segue.component.GoodsDetail;

class ShopManagerGoodsClickListener implements View.OnClickListener {

    final ShopManagerGoodsAdapter adapter;

    private int position;

    ShopManagerGoodsClickListener(ShopManagerGoodsAdapter adapter) {
        this.adapter = adapter;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        MarketProduct marketProduct = adapter.dataList.get(position);
        // 埋点
        BaseSegueParams params = new BaseSegueParams();
        GoodsDetail goods = new GoodsDetail();
        params.setAid(marketProduct.getAid());
        params.setShop_id(marketProduct.getMaster_shop_id());
        goods.setGoods_id(marketProduct.getMaster_goods_id());
        goods.setWp_goods_id(marketProduct.getWp_goods_id());
        goods.setGoodsType(marketProduct.getGoodsType());
        goods.setSellType(marketProduct.getSellTypeInt());
        params.setGoods(goods);
        // The statistic is sent before any navigation, so it is recorded on every branch below.
        IStatistics.getInstance(adapter.context).pageStatisticWithSegue("good_manage", "item", "tap", params);
        if (marketProduct.isSelfGoods()) {
            adapter.startEditGoods(position);
        } else if (marketProduct.isWpDistributionGoods() && marketProduct.isMasterShopIdEmpty()) {
            // Reached only when the master shop id is empty, so the product's own aid and wp goods
            // id identify it.
            GoodsDetailActivity.startActivityWpGoodsForResult(adapter.context, 101, marketProduct.getAid(), marketProduct.getWp_goods_id(), marketProduct.getScene(), marketProduct.getActivityId());
        } else {
            // A non-empty master shop id means the master shop and master goods ids are used;
            // otherwise the product's own shop id and getWk_itemid value are used.
            if (!marketProduct.isMasterShopIdEmpty()) {
                GoodsDetailActivity.startActivityGoodsForResult(adapter.context, 101,
                        marketProduct.getMaster_shop_id(), marketProduct.getMaster_goods_id(), marketProduct.getScene(), marketProduct.getActivityId());
            } else {
                GoodsDetailActivity.startActivityGoodsForResult(adapter.context, 101,
                        marketProduct.getShop_id(), marketProduct.getWk_itemid(), marketProduct.getScene(), marketProduct.getActivityId());
            }
        }
    }

}
