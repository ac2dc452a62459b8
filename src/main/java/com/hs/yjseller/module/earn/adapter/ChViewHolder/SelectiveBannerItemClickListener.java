/*
 * Forwards a selective banner's item click to SelectiveBannerViewHolder.onItemClick, passing the
 * index and data object unchanged.
 */
package com.hs.yjseller.module.earn.adapter.ChViewHolder;

import com.hs.yjseller.view.UIComponent.Banner.BannerView.OnViewItemClickListener;

class SelectiveBannerItemClickListener implements OnViewItemClickListener {
    final SelectiveBannerViewHolder viewHolder;

    SelectiveBannerItemClickListener(SelectiveBannerViewHolder selectiveBannerViewHolder) {
        this.viewHolder = selectiveBannerViewHolder;
    }

    @Override
    public void onViewItemClick(int index, Object object) {
        this.viewHolder.onItemClick(index, object);
    }
}
