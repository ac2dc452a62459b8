/*
 * Opens the detail screen for the product at a stored position in the adapter's list, after
 * logging a goods-detail page statistic for its getWp_goods_id value. The position must be set
 * through setPosition before a click; until then it is 0.
 */
package com.hs.yjseller.adapters;

import android.view.View;

import com.hs.yjseller.entities.MarketProduct;
import com.hs.yjseller.istatistics.IStatistics;
import com.hs.yjseller.market.ProductDetailActivity;

class BusinessShopGoodsClickListener implements View.OnClickListener {

    final BusinessShopGoodsAdapter adapter;

    private int position;

    BusinessShopGoodsClickListener(BusinessShopGoodsAdapter adapter) {
        this.adapter = adapter;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        MarketProduct marketProduct = adapter.dataList.get(position);
        IStatistics.getInstance(adapter.context).page_goods_detail(marketProduct.getWp_goods_id(), "wpshop");
        // Uses the fragment as the launcher when one is set, otherwise the context; both calls
        // pass request code 101 and the position.
        if (adapter.fragment != null) {
            ProductDetailActivity.startActivityDistributionForResult(adapter.fragment, 101, marketProduct, position);
        } else {
            ProductDetailActivity.startActivityDistributionForResult(adapter.context, 101, marketProduct, position);
        }
    }
}
