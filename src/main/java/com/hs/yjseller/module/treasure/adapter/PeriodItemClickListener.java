/*
 * Reports a tap to the holder's onItemClick with the PictureInfo fixed at construction. The
 * position is read from getAdapterPosition at tap time, which RecyclerView returns as NO_POSITION
 * (−1) if the item is gone or layout is pending.
 */
package com.hs.yjseller.module.treasure.adapter;

import android.view.View;

import com.wellatra.library.groups.uikit.model.bean.PictureInfo;

class PeriodItemClickListener implements View.OnClickListener {
    final PeriodAdapter.ViewHolder holder;
    final PictureInfo pictureInfo;

    PeriodItemClickListener(PeriodAdapter.ViewHolder holder, PictureInfo pictureInfo) {
        this.holder = holder;
        this.pictureInfo = pictureInfo;
    }

    @Override
    public void onClick(View v) {
        holder.onItemClick(holder.getAdapterPosition(), pictureInfo);
    }
}
