/*
 * Click handler for one goods tile: when the tile is clicked, it forwards its stored position and
 * product to the holder's current item listener, or does nothing if the holder has none.
 */
package com.hs.yjseller.home.adapter.HViewHolder.adapter;

import android.view.View;

import com.hs.yjseller.entities.MarketProduct;

class GoodsClickListener implements View.OnClickListener {

    final ScollerViewHolder holder;
    final int position;
    final MarketProduct product;

    GoodsClickListener(ScollerViewHolder holder, int position, MarketProduct product) {
        this.holder = holder;
        this.position = position;
        this.product = product;
    }

    @Override
    public void onClick(View view) {
        if (holder.listener != null) {
            holder.listener.onGoodsItemClick(position, product);
        }
    }
}
