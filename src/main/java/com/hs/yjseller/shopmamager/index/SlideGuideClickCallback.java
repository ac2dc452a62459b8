/*
 * Switches the shop index activity's fragment when a different slide guide item is tapped. Tapping
 * the current item does nothing, so switchFragment runs only on a real change.
 */
package com.hs.yjseller.shopmamager.index;

import com.hs.yjseller.view.SlideGuideMenu;

class SlideGuideClickCallback implements SlideGuideMenu.SlideGuideClick {
    final ShopIndexActivity activity;

    SlideGuideClickCallback(ShopIndexActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSlideGuideClick(int position) {
        if (activity.currPosition != position) {
            activity.currPosition = position;
            activity.switchFragment(position);
        }
    }
}
