/*
 * Passes a holder's item click up to its adapter: the position and product go to the adapter's
 * item listener as onItemsClick, and the click is dropped when that listener is null.
 */
package com.hs.yjseller.home.adapter.HViewHolder.adapter;

import com.hs.yjseller.entities.MarketProduct;

class GoodsItemClickRelay implements ScollerViewHolder.GoodsItemClickListener {
    final ScollGoodsAdapter scollGoodsAdapter;

    GoodsItemClickRelay(ScollGoodsAdapter scollGoodsAdapter) {
        this.scollGoodsAdapter = scollGoodsAdapter;
    }

    @Override
    public void onGoodsItemClick(int position, MarketProduct product) {
        if (scollGoodsAdapter.listener != null)
            scollGoodsAdapter.listener.onItemsClick(position, product);
    }
}
