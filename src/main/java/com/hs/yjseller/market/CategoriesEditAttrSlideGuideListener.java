/*
 * Switches between two list views when a slide-guide menu item is tapped: index 0 shows the Del
 * list and hides the Add list, and any other index does the reverse.
 */
package com.hs.yjseller.market;

import android.view.View;

import com.hs.yjseller.view.SlideGuideMenu;

class CategoriesEditAttrSlideGuideListener implements SlideGuideMenu.SlideGuideClick {
    final CategoriesEditAttrActivity activity;
    CategoriesEditAttrSlideGuideListener(CategoriesEditAttrActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSlideGuideClick(int menuIndex) {
        // Tapping the tab that is already current does nothing, so visibility changes only on a
        // real switch.
        if (activity.currentPosition != menuIndex) {
            // Every index other than 0 counts as the Add tab; e.g. index 1 or 2 both show the Add
            // list.
            if (menuIndex == 0) {
                activity.pullToRefreshListViewDel.setVisibility(View.VISIBLE);
                activity.pullToRefreshListViewAdd.setVisibility(View.GONE);
            } else {
                activity.pullToRefreshListViewAdd.setVisibility(View.VISIBLE);
                activity.pullToRefreshListViewDel.setVisibility(View.GONE);
            }
            // Stored after the swap so the next tap compares against the tab now shown; e.g. taps
            // 0, 1, 1 swap once and then do nothing.
            activity.currentPosition = menuIndex;
        }
    }
}
