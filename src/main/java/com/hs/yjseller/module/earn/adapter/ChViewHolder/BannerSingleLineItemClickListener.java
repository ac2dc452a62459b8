/*
 * Forwards banner item clicks from a BannerView to the owning single-line banner view holder,
 * passing the clicked position and its data object unchanged.
 */
package com.hs.yjseller.module.earn.adapter.ChViewHolder;

import com.hs.yjseller.view.UIComponent.Banner.BannerView;

class BannerSingleLineItemClickListener implements BannerView.OnViewItemClickListener {
    final BannerViewHolderSingleLine viewHolder;

    BannerSingleLineItemClickListener(BannerViewHolderSingleLine bannerViewHolderSingleLine) {
        this.viewHolder = bannerViewHolderSingleLine;
    }

    @Override
    public void onViewItemClick(int position, Object object) {
        this.viewHolder.onItemClick(position, object);
    }
}
