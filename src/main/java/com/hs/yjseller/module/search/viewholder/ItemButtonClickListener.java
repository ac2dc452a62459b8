/*
 * Relays a click on one attribute tag to the holder's ItemButtonClick callback, with the holder,
 * its current position and the tag index.
 */
package com.hs.yjseller.module.search.viewholder;

import android.view.View;

class ItemButtonClickListener implements View.OnClickListener {
    final RelatedViewHolder holder;
    final int position;

    ItemButtonClickListener(RelatedViewHolder holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // Read at click time, so a callback set after binding still fires; with none the click
        // does nothing.
        if (holder.itemButtonClick != null) {
            holder.itemButtonClick.buttonClick(holder, holder.getPosition(), position);
        }
    }
}
