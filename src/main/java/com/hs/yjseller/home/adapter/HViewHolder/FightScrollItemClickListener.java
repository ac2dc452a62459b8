/*
 * Passes a tap on an item in the horizontal goods list to the owning FightScrollViewHolder.
 */
package com.hs.yjseller.home.adapter.HViewHolder;

import com.hs.yjseller.entities.MarketProduct;
import com.hs.yjseller.home.adapter.HViewHolder.adapter.ScollGoodsAdapter;

class FightScrollItemClickListener implements ScollGoodsAdapter.ItemClickListener {
    final FightScrollViewHolder holder;

    FightScrollItemClickListener(FightScrollViewHolder fightScrollViewHolder) {
        this.holder = fightScrollViewHolder;
    }

    @Override
    public void onItemsClick(int position, MarketProduct product) {
        // The product is stamped with the fixed material type 15, not the bound info's type,
        // before it is reported.
        holder.onItemClick(position, product.setMaterialType(15));
    }

}
