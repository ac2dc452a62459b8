/*
 * Handles clicks on a goods row's mask view by reporting the tapped goods item to its
 * NormalGoodsViewHolder.
 */
package com.hs.yjseller.home.adapter.HViewHolder;

import android.view.View;

class NormalGoodsClickListener implements View.OnClickListener {
    final NormalGoodsViewHolder holder;

    NormalGoodsClickListener(NormalGoodsViewHolder normalGoodsViewHolder) {
        this.holder = normalGoodsViewHolder;
    }


    @Override
    public void onClick(View v) {
        // The tag is the index that initFightGoodView stored, and it indexes the holder's current
        // goods list.
        int tagPosition = (int) v.getTag();
        holder.onItemClick(tagPosition, holder.materialInfo.getGoodsList().get(tagPosition).setMaterialType(holder.materialInfo.getMaterialType()));
    }
}
