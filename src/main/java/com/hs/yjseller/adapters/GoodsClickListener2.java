/*
 * Looks the item up in the adapter's dataList when the tap happens, at the position last set, and
 * passes its aid, wp goods id, scene and activity id to the detail page.
 */
package com.hs.yjseller.adapters;

import android.view.View;

import com.hs.yjseller.entities.MarketProduct;
import com.hs.yjseller.goodstuff.GoodsDetailActivity;

/** A tap on a new-goods cell opens that goods' detail. */
class GoodsClickListener2 implements View.OnClickListener {
    final NewGoodsV3Adapter adapter;
    /**
     * Rebound on each bind of a recycled cell, so a tap opens the item the cell shows now.
     */
    private int position;

    GoodsClickListener2(NewGoodsV3Adapter adapter) {
        this.adapter = adapter;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        MarketProduct marketProduct = adapter.dataList.get(position);
        GoodsDetailActivity.startActivityWpGoods(adapter.context, marketProduct.getAid(), marketProduct.getWp_goods_id(),
                marketProduct.getScene(), marketProduct.getActivityId());
    }
}
