package com.hs.yjseller.module.earn.adapter.ChViewHolder;

import com.hs.yjseller.view.UIComponent.Banner.BannerView;

/** A tapped material of a banner goes to the holder's onItemClick with its position. */
class MaterialBannerClickListener implements BannerView.OnViewItemClickListener {
    final BannerViewHolderSingleLine viewHolder;

    MaterialBannerClickListener(BannerViewHolderSingleLine viewHolder) {
        this.viewHolder = viewHolder;
    }

    @Override
    public void onViewItemClick(int position, Object object) {
        viewHolder.onItemClick(position, object);
    }
}
