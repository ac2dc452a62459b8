/*
 * Opens the product detail screen for the row at the stored position. It looks the product up in
 * the adapter's dataList and logs a goods-detail page view with source "cat_1". It then starts
 * ProductDetailActivity for a result with request code 101 and that position, through the parent
 * fragment, the fragment or the context.
 */
package com.hs.yjseller.adapters;

import android.view.View;

import com.hs.yjseller.entities.MarketProduct;
import com.hs.yjseller.istatistics.IStatistics;
import com.hs.yjseller.market.ProductDetailActivity;

class ProsperDetailClickListener implements View.OnClickListener {
        private int position;
        final ProsperProductAdapter adapter;

        ProsperDetailClickListener(ProsperProductAdapter adapter) {
            this.adapter = adapter;
        }

        /**
         * Must be called with the row's index before any click, because onClick reads dataList at
         * that index. A stale index opens the wrong product, and an out-of-range index throws.
         */
        public void setPosition(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View view) {
            MarketProduct product = this.adapter.dataList.get(this.position);
            IStatistics.getInstance(this.adapter.context).page_goods_detail(product.getWp_goods_id(), "cat_1");
            if (this.adapter.fragment != null) {
                if (this.adapter.fragment.getParentFragment() != null) {
                    ProductDetailActivity.startActivityDistributionForResult(this.adapter.fragment.getParentFragment(), 101, product, this.position);
                } else {
                    ProductDetailActivity.startActivityDistributionForResult(this.adapter.fragment, 101, product, this.position);
                }
            } else {
                ProductDetailActivity.startActivityDistributionForResult(this.adapter.context, 101, product, this.position);
            }

        }
    }
