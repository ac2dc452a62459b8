/*
 * Relays an item click in the scrolling goods adapter to the single-line goods-scroll view holder,
 * passing the position and the clicked MarketProduct unchanged.
 */
package com.hs.yjseller.module.earn.adapter.ChViewHolder;

import com.hs.yjseller.entities.MarketProduct;
import com.hs.yjseller.home.adapter.HViewHolder.adapter.ScollGoodsAdapter.ItemClickListener;

class GoodsScrollItemClickListener implements ItemClickListener {
    final GoodsScrollViewHolderSingleLine viewHolder;

    GoodsScrollItemClickListener(GoodsScrollViewHolderSingleLine goodsScrollViewHolderSingleLine) {
        this.viewHolder = goodsScrollViewHolderSingleLine;
    }

    @Override
    public void onItemsClick(int position, MarketProduct marketProduct) {
        this.viewHolder.onItemClick(position, marketProduct);
    }
}
