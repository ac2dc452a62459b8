package com.hs.yjseller.market;

import com.hs.yjseller.view.SlideGuideMenu.SlideGuideClick;

/**
 * Passes a tab index chosen in the shop slide guide menu to the activity's slideGuideClick, with
 * the shop menu first and the top menu second.
 */
class ShopSlideGuideClickListener
        implements SlideGuideClick {
    final BusinessShopActivity activity;

    ShopSlideGuideClickListener(BusinessShopActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSlideGuideClick(int index) {
        this.activity.slideGuideClick(this.activity.shopSlideGuideMenu, this.activity.topSlideGuideMenu, index);
    }
}
