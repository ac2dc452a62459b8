/*
 * Opens the goods detail page for the product at the position given to setPosition. Before that,
 * it sends a tap event carrying the product's aid and goods id to IStatistics.
 */
package com.hs.yjseller.adapters;

import android.view.View;

import com.hs.yjseller.entities.MarketProduct;
import com.hs.yjseller.goodstuff.GoodsDetailActivity;
import com.hs.yjseller.istatistics.IStatistics;

class StaggerGridItemClickListener implements View.OnClickListener {

    final GoodsStaggerGridAdapter adapter;
    private int position;

    StaggerGridItemClickListener(GoodsStaggerGridAdapter adapter) {
        this.adapter = adapter;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        MarketProduct product = adapter.dataList.get(position);
        // The id sent is the second underscore-separated part of getWp_goods_id; for example,
        // "12_345_6" gives "345". An id with no underscore throws ArrayIndexOutOfBoundsException.
        IStatistics.getInstance(adapter.context).pageStatisticWithSupplier("supply_allgood", "good", "tap",
                product.getAid(), product.getWp_goods_id().split("_")[1], position);
        if (adapter.goodsTypeDis == 1) {
        }
        GoodsDetailActivity.startActivityWpGoods(adapter.context, product.getAid(), product.getWp_goods_id(), product.getScene(), product.getActivityId());
    }
}
