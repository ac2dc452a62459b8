/*
 * Click handler for a multi-style goods item that passes its fixed position and the holder's
 * current marketProduct to onItemClick.
 */
package com.hs.yjseller.module.earn.adapter.ChViewHolder;

import android.view.View;

class MultiStyleGoodsClickListener implements View.OnClickListener {
    final int position;
    final MultiStyleGoodsViewHolderSingleLine viewHolder;

    MultiStyleGoodsClickListener(MultiStyleGoodsViewHolderSingleLine multiStyleGoodsViewHolderSingleLine, int i) {
        this.viewHolder = multiStyleGoodsViewHolderSingleLine;
        this.position = i;
    }

    @Override
    public void onClick(View v) {
        // The product is read at click time, not when the listener is built, and taps are ignored
        // while it is null.
        if (this.viewHolder.marketProduct != null) {
            this.viewHolder.onItemClick(this.position, this.viewHolder.marketProduct);
        }
    }
}
