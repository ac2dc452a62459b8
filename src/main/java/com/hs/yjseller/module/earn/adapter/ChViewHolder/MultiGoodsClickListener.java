/*
 * Routes a tap on a multi-goods item to the view holder's onItemClick, taking the position and the
 * item from the tapped view's tag.
 */
package com.hs.yjseller.module.earn.adapter.ChViewHolder;

import android.view.View;

class MultiGoodsClickListener implements View.OnClickListener {
    final MultiGoodsViewHolderSingleLine viewHolder;

    MultiGoodsClickListener(MultiGoodsViewHolderSingleLine multiGoodsViewHolderSingleLine) {
        this.viewHolder = multiGoodsViewHolderSingleLine;
    }

    @Override
    public void onClick(View v) {
        // The tag holds the item position and the item itself
        Object[] data = (Object[]) v.getTag();
        // data[0] must be a non-null Integer, or the cast or unboxing fails.
        this.viewHolder.onItemClick(((Integer) data[0]).intValue(), data[1]);
    }
}
