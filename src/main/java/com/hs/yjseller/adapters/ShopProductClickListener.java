/*
 * Opens the product detail screen for one product thumbnail of a ProsperShopAdapter shop row,
 * bound to that product and its position. It logs a goods-detail page view whose source depends on
 * the adapter's isSearch flag. It then starts ProductDetailActivity for a result with request code
 * 201.
 */
package com.hs.yjseller.adapters;

import android.view.View;

import com.hs.yjseller.entities.MarketProduct;
import com.hs.yjseller.istatistics.IStatistics;
import com.hs.yjseller.market.ProductDetailActivity;

class ShopProductClickListener implements View.OnClickListener {
        final ProsperShopAdapter adapter;
        final MarketProduct product;
        final int position;

        ShopProductClickListener(ProsperShopAdapter adapter, MarketProduct product, int position) {
            this.adapter = adapter;
            this.product = product;
            this.position = position;
        }

        @Override
        public void onClick(View view) {
            // placeholder products have neither id nor title
            if (this.product.getId() != null || this.product.getTitle() != null) {
                if (this.adapter.isSearch) {
                    IStatistics.getInstance(this.adapter.context).page_goods_detail(this.product.getWp_goods_id(), "storesearch");
                } else {
                    IStatistics.getInstance(this.adapter.context).page_goods_detail(this.product.getWp_goods_id(), "wangpu");
                }

                if (this.adapter.fragment != null) {
                    // A nested fragment launches through its parent; without any fragment, the
                    // adapter's context launches.
                    if (this.adapter.fragment.getParentFragment() != null) {
                        ProductDetailActivity.startActivityDistributionForResult(this.adapter.fragment.getParentFragment(), 201, this.product, this.position);
                    } else {
                        ProductDetailActivity.startActivityDistributionForResult(this.adapter.fragment, 201, this.product, this.position);
                    }
                } else {
                    ProductDetailActivity.startActivityDistributionForResult(this.adapter.context, 201, this.product, this.position);
                }

            }
        }
    }
