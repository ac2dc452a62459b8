/*
 * Sends a tap on the single picture to the holder's onItemClick, with the bound MaterialInfo as
 * the tapped object.
 */
package com.hs.yjseller.module.earn.adapter.ChViewHolder;

import android.view.View;

import com.hs.yjseller.entities.Model.marketing.MaterialInfo;

class SinglePictureClickListener implements View.OnClickListener {
    final SinglePictureViewHolderSingleLine viewHolder;
    final MaterialInfo materialInfo;

    SinglePictureClickListener(SinglePictureViewHolderSingleLine viewHolder, MaterialInfo materialInfo) {
        this.viewHolder = viewHolder;
        this.materialInfo = materialInfo;
    }

    @Override
    public void onClick(View v) {
        // Index 0 because the row holds only one picture.
        viewHolder.onItemClick(0, materialInfo);
    }
}
