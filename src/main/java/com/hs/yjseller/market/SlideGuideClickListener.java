/*
 * Mirror of the shop menu's listener: a tab index picked in the top slide guide menu goes to
 * slideGuideClick with the top menu first and the shop menu second.
 */
package com.hs.yjseller.market;

import com.hs.yjseller.view.SlideGuideMenu.SlideGuideClick;

class SlideGuideClickListener
        implements SlideGuideClick {
    final BusinessShopActivity activity;

    SlideGuideClickListener(BusinessShopActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSlideGuideClick(int index) {
        this.activity.slideGuideClick(this.activity.topSlideGuideMenu, this.activity.shopSlideGuideMenu, index);
    }
}
