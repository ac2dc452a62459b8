/*
 * Forwards a tapped navigator icon's index and object to the holder's onItemClick, which acts only
 * on PictureInfo or MarketProduct objects.
 */
package com.hs.yjseller.module.earn.adapter.ChViewHolder;

import com.hs.yjseller.view.UIComponent.UINavigatorView;

class NavigatorClickListener implements UINavigatorView.OnViewItemClickListener {
    final UINavigatorViewHolderSingleLine viewHolder;

    NavigatorClickListener(UINavigatorViewHolderSingleLine viewHolder) {
        this.viewHolder = viewHolder;
    }

    @Override
    public void onViewItemClick(int index, Object object) {
        viewHolder.onItemClick(index, object);
    }
}
