/*
 * Click handler for one goods row of ShopIndexSearchGoodsAdapter. The adapter sets the row
 * position on every bind. A tap opens the goods detail screen for the product at that position in
 * the adapter's list, then records a tap statistic with the adapter's label, the goods id, the
 * recommendation list id and the position.
 */
package com.hs.yjseller.shopmamager.index.search.adapter;

import android.view.View;

import com.hs.yjseller.entities.MarketProduct;
import com.hs.yjseller.goodstuff.GoodsDetailActivity;
import com.hs.yjseller.istatistics.IStatistics;
import com.hs.yjseller.utils.Util;

class ItemClickListener implements View.OnClickListener {

    private int position;

    final ShopIndexSearchGoodsAdapter adapter;

    ItemClickListener(ShopIndexSearchGoodsAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * Called from getView each time the row is bound, so a reused row opens the product it now
     * shows.
     */
    public void setPosition(int position) {
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        MarketProduct marketProduct = adapter.dataList.get(position);
        GoodsDetailActivity.startActivityWpGoods(adapter.context, marketProduct.getAid(), marketProduct.getWp_goods_id(), marketProduct.getScene(), marketProduct.getActivityId());
        if (!Util.isEmpty(marketProduct)) {
            IStatistics.getInstance(adapter.context).pageStatisticWithGoodsList("goodlist", "good", "tap", null, null, adapter.label, null, null, marketProduct.getWp_goods_id(), marketProduct.getRecomListId(), position + "", null);
        }
    }

}
