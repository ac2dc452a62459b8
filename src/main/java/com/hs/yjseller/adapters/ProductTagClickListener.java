/*
 * Opens the detail page for the product stored as the tapped view's tag. The tag must be a
 * MarketProduct, or the cast fails.
 */
package com.hs.yjseller.adapters;

import android.view.View;

import com.hs.yjseller.entities.MarketProduct;

class ProductTagClickListener implements View.OnClickListener {
    final FragmentShopCarAdapter adapter;

    ProductTagClickListener(FragmentShopCarAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        MarketProduct product = (MarketProduct) v.getTag();
        adapter.gotoGoodsDetail(product);
    }
}
