/*
 * Forwards an item click from a SingleLineMultiImageGroupView to the multi-picture view holder's
 * onItemClick, passing the index and object unchanged.
 */
package com.hs.yjseller.module.earn.adapter.ChViewHolder;

import com.hs.yjseller.view.UIComponent.SingleLineMultiImageGroupView.OnViewItemClickListener;

class MultiPictureItemClickListener implements OnViewItemClickListener {
    final MultiPictureViewHolderSingleLine viewHolder;

    MultiPictureItemClickListener(MultiPictureViewHolderSingleLine multiPictureViewHolderSingleLine) {
        this.viewHolder = multiPictureViewHolderSingleLine;
    }

    @Override
    public void onViewItemClick(int index, Object object) {
        this.viewHolder.onItemClick(index, object);
    }
}
