/*
 * Swaps the shop page's child list fragment by tab index, tracking the shown tab in selectedIndex
 * and currPuListFragment.
 */
package com.hs.yjseller.market;

import com.hs.yjseller.R;
import com.hs.yjseller.httpclient.FoundRestUsage;
import com.hs.yjseller.view.SlideGuideMenu.SlideGuideClick;

/** Tab 0 lists the hot shops, tab 1 the newest; tapping the shown tab again reloads its list. */
class ProsperousPuSlideGuideClickListener implements SlideGuideClick {
    final ProsperousPuFragment fragment;

    ProsperousPuSlideGuideClickListener(ProsperousPuFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSlideGuideClick(int index) {
        // Same tab with a list already shown: a top refresh starts on that list instead of
        // building a new fragment.
        if (fragment.selectedIndex == index && fragment.currPuListFragment != null) {
            fragment.currPuListFragment.proPuListView.setTopRefreshing();
            return;
        }
        fragment.selectedIndex = index;
        // Any index other than 0 maps to the newest label; for example, 1 and 2 both give
        // LABEL_SHOP_NEW.
        fragment.currPuListFragment = ProsperousPuListFragment.newInstance(index == 0 ? FoundRestUsage.LABEL_SHOP_HOT : FoundRestUsage.LABEL_SHOP_NEW);
        // commitAllowingStateLoss lets the swap go through even after the state has been saved,
        // though the swap may then be lost on restore.
        fragment.getChildFragmentManager().beginTransaction().replace(R.id.prosperousPuContainer, fragment.currPuListFragment).commitAllowingStateLoss();
    }
}
