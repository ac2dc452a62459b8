/*
 * Starts the shelves action for a PersonHomeCategoryMoreGoodsAdapter row. On a tap it passes the
 * bound product and row to the adapter's goodsShelves.
 */
package com.hs.yjseller.adapters;

import android.view.View;

import com.hs.yjseller.entities.MarketProduct;

class ShelvesClickListener2 implements View.OnClickListener {
    private CategoryGoodsViewHolder3 viewHolder;
    final PersonHomeCategoryMoreGoodsAdapter adapter;
    private MarketProduct product;

    ShelvesClickListener2(PersonHomeCategoryMoreGoodsAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * Until bind supplies both a row and a product, a tap does nothing.
     */
    public void bind(CategoryGoodsViewHolder3 viewHolder, MarketProduct product) {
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
