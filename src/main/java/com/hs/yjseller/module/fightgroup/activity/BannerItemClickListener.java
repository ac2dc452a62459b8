/*
 * Opens the photo pager pop window when a banner item is tapped, anchored to the banner view.
 */
package com.hs.yjseller.module.fightgroup.activity;

import com.hs.yjseller.view.UIComponent.Banner.BannerView;

class BannerItemClickListener implements BannerView.OnViewItemClickListener{

	final BaseGoodsDetActivityOld activity;
	BannerItemClickListener(BaseGoodsDetActivityOld activity) {
		this.activity = activity;
	}

	@Override
	public void onViewItemClick(int i, Object o) {
		// The tapped index i goes to the pop window together with the whole image list.
		activity.photoViewPagerPopWindow.showMenu(
				activity.bannerView, i, activity.images);
	}
}
