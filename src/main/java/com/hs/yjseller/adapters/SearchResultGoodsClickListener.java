/*
 * Opens the detail page for the clicked search-result goods. It then logs a tap on the "goodlist"
 * page with the adapter's label, the goods id, the recommendation list id and the row position as
 * a string. setPosition must be called for the row before the click.
 */
package com.hs.yjseller.adapters;

import android.view.View;

import com.hs.yjseller.entities.MarketProduct;
import com.hs.yjseller.goodstuff.GoodsDetailActivity;
import com.hs.yjseller.istatistics.IStatistics;
import com.hs.yjseller.utils.Util;

class SearchResultGoodsClickListener implements View.OnClickListener {

    final SearchResultGoodsV3Adapter adapter;
    private int position;

    SearchResultGoodsClickListener(SearchResultGoodsV3Adapter adapter) {
        this.adapter = adapter;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        MarketProduct marketProduct = adapter.dataList.get(position);
        GoodsDetailActivity.startActivityWpGoods(adapter.context, marketProduct.getAid(), marketProduct.getWp_goods_id(), marketProduct.getScene(),
                marketProduct.getActivityId());
        // The statistic is skipped only when Util.isEmpty treats the product as empty; by then the
        // detail page has already been started.
        if (!Util.isEmpty(marketProduct)) {
            IStatistics.getInstance(adapter.context).pageStatisticWithGoodsList("goodlist", "good", "tap", null,
                    null, adapter.label,
                    null, null, marketProduct.getWp_goods_id(),
                    marketProduct.getRecomListId(), "" + position, null);
        }
    }
}
