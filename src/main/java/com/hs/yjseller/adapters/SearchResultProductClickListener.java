/*
 * Records a goods-detail page statistic, then opens the distribution product detail page for the
 * clicked search result with request code 101 and the row position. setPosition must be called for
 * the row before a click.
 */
package com.hs.yjseller.adapters;

import android.view.View;

import com.hs.yjseller.entities.MarketProduct;
import com.hs.yjseller.istatistics.IStatistics;
import com.hs.yjseller.market.ProductDetailActivity;

class SearchResultProductClickListener implements View.OnClickListener {

    final SearchResultProductAdapter adapter;
    private int position;

    SearchResultProductClickListener(SearchResultProductAdapter adapter) {
        this.adapter = adapter;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        MarketProduct marketProduct = adapter.dataList.get(position);
        // A non-null categoryId marks a category listing, which is logged as "cat_2"; otherwise
        // the click came from search.
        if (adapter.categoryId != null) {
            IStatistics.getInstance(adapter.context).page_goods_detail(
                    marketProduct.getWp_goods_id(), "cat_2");
        } else {// 搜索页
            IStatistics.getInstance(adapter.context).page_goods_detail(
                    marketProduct.getWp_goods_id(), "productsearch");
        }
        // If the adapter holds a fragment, the fragment starts the page; otherwise the adapter's
        // context starts it.
        if (adapter.fragment != null) {
            ProductDetailActivity.startActivityDistributionForResult(adapter.fragment, 101,
                    marketProduct, position);
        } else {
            ProductDetailActivity.startActivityDistributionForResult(adapter.context, 101,
                    marketProduct, position);
        }
    }
}
