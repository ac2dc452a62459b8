/*
 * Passes the tapped slide guide menu position straight to
 * ShopDecorationV1_2Activity.switchFragment, with no range check here.
 */
package com.hs.yjseller.shopmamager;

import com.hs.yjseller.view.SlideGuideMenu;

class ShopMenuClickListener implements SlideGuideMenu.SlideGuideClick {
    final ShopDecorationV1_2Activity activity;

    ShopMenuClickListener(ShopDecorationV1_2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onSlideGuideClick(int position) {
        activity.switchFragment(position);
    }
}
