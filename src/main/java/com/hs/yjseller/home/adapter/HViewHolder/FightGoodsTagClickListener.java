/*
 * Handles taps on the two tags of one goods row in a FightGoodsViewHolder.
 */
package com.hs.yjseller.home.adapter.HViewHolder;

import com.hs.yjseller.view.DoubleTxView;

class FightGoodsTagClickListener implements DoubleTxView.OnTagClickListener {
    final FightGoodsViewHolder holder;
    final int position;

    FightGoodsTagClickListener(FightGoodsViewHolder fightGoodsViewHolder, int position) {
        this.holder = fightGoodsViewHolder;
        this.position = position;
    }



    /**
     * Left tag taps do nothing.
     */
    @Override
    public void onLeftTagClick() {

    }

    /**
     * The position is fixed when the row is bound. The item first takes the bound info's material
     * type, and the value setMaterialType returns is what gets reported.
     */
    @Override
    public void onRightTagClick() {
        holder.onItemClick(position, holder.materialInfo.getGoodsList().get(position).setMaterialType(holder.materialInfo.getMaterialType()));
    }
}
