/*
 * Opens the goods detail page for a product in a GoodStuffListAdapter2 grid row. First it sends a
 * tap event whose position is the product's overall index across the grid.
 */
package com.hs.yjseller.adapters;

import android.view.View;

import com.hs.yjseller.entities.MarketProduct;
import com.hs.yjseller.entities.SortInfo;
import com.hs.yjseller.goodstuff.GoodsDetailActivity;
import com.hs.yjseller.istatistics.IStatistics;

class WpGoodsClickListener implements View.OnClickListener {

    final GoodStuffListAdapter2 adapter;
    final SortInfo sortInfo;
    final int position;
    final MarketProduct product;

    WpGoodsClickListener(GoodStuffListAdapter2 adapter, SortInfo sortInfo, int position, MarketProduct product) {
        this.adapter = adapter;
        this.sortInfo = sortInfo;
        this.position = position;
        this.product = product;
    }

    @Override
    public void onClick(View view) {
        // The overall index is the row index times the column count plus the in-row position; for
        // example, row 2 of a 3-column grid at position 1 gives 2*3+1 = 7.
        int clickPosition = sortInfo.getRowIndex() * adapter.goodsColumn + position;
        IStatistics.getInstance(adapter.context).pageStatisticWithSupplier("supply_home", "good", "tap", product.getAid(), product.getWp_goods_id().split("_")[1], clickPosition);
        GoodsDetailActivity.startActivityWpGoods(adapter.context, product.getAid(), product.getWp_goods_id(), product.getScene(), product.getActivityId());
    }
}
