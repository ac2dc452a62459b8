/*
 * Click handler attached through setOnToBuyClickListener for one goods row of a
 * NormalGoodsViewHolder.
 */
package com.hs.yjseller.home.adapter.HViewHolder;

import android.view.View;

class NormalGoodsTagClickListener implements View.OnClickListener {
    final NormalGoodsViewHolder holder;
    final int position;
    NormalGoodsTagClickListener(NormalGoodsViewHolder normalGoodsViewHolder, int position) {
        this.holder = normalGoodsViewHolder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Uses the position captured at bind time. The item takes the bound info's material type
        // before it is reported.
        holder.onItemClick(position, holder.materialInfo.getGoodsList().get(position).setMaterialType(holder.materialInfo.getMaterialType()));
    }
}
