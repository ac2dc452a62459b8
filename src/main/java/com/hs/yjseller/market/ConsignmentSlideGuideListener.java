/*
 * Turns a menu tap into a pager move: the index is mapped through getLargePagePosition and the
 * pager scrolls there with animation.
 */
package com.hs.yjseller.market;

import com.hs.yjseller.view.SlideGuideMenu;

class ConsignmentSlideGuideListener implements SlideGuideMenu.SlideGuideClick {
    final ConsignmentFragment fragment;
    ConsignmentSlideGuideListener(ConsignmentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSlideGuideClick(int menuIndex) {
        // The menu index and the pager position differ; getLargePagePosition converts one to the
        // other.
        fragment.viewPager.setCurrentItem(fragment.getLargePagePosition(menuIndex), true);
        // In the found flow, the menu index is also kept in static MENU_FOUND_INDEX.
        if (fragment.isFromFound) {
            ConsignmentFragment.MENU_FOUND_INDEX = menuIndex;
        }
    }
}
