package com.hs.yjseller.ordermanager;

import com.hs.yjseller.view.SlideGuideMenu;

/**
 * A newly picked tab shows its order list; tapping the shown tab again does nothing.
 */
class BuyerShopOrderGuideClickListener implements SlideGuideMenu.SlideGuideClick {
    final BuyerShopOrderActivity activity;

    BuyerShopOrderGuideClickListener(BuyerShopOrderActivity activity) {
        this.activity = activity;
    }

    public void onSlideGuideClick(int position) {
        if (position != activity.selectedIndex) {
            activity.selectedIndex = position;
            activity.switchFragment(position);
        }
    }
}
