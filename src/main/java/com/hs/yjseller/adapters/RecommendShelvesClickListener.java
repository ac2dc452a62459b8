/*
 * Starts the shelves action for a PersonHomeRecommendGoodsAdapter row. On a tap it passes the
 * bound product and row to the adapter's goodsShelves.
 */
package com.hs.yjseller.adapters;

import android.view.View;

import com.hs.yjseller.entities.MarketProduct;

class RecommendShelvesClickListener implements View.OnClickListener {
    private RecommendGoodsViewHolder viewHolder;
    final PersonHomeRecommendGoodsAdapter adapter;
    private MarketProduct product;

    RecommendShelvesClickListener(PersonHomeRecommendGoodsAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * Until bind supplies both a row and a product, a tap does nothing.
     */
    public void bind(RecommendGoodsViewHolder viewHolder, MarketProduct product) {
        this.viewHolder = viewHolder;
        this.product = product;
    }

    @Override
    public void onClick(View view) {
        if (viewHolder != null && product != null) {
            adapter.goodsShelves(product, viewHolder);
        }
    }
}
