/*
 * Passes a SortTabView item tap straight to the owning holder; HMultiPictureViewHolder already set
 * the item's material type when it was bound.
 */
package com.hs.yjseller.home.adapter.HViewHolder;

import com.hs.yjseller.view.UIComponent.SortTabView;

class MultiPictureItemClickListener implements SortTabView.OnItemClickListener {
    final HMultiPictureViewHolder holder;

    MultiPictureItemClickListener(HMultiPictureViewHolder hMultiPictureViewHolder) {
        this.holder = hMultiPictureViewHolder;
    }


    @Override
    public void setOnItemClickListener(int index, Object itemData) {
        holder.onItemClick(index, itemData);
    }
}
