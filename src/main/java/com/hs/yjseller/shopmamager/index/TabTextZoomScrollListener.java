package com.hs.yjseller.shopmamager.index;

import com.hs.yjseller.view.staggeredGridView.utils.StickyLayout;

/**
 * The header's scroll shrinks or grows the tab text.
 */
class TabTextZoomScrollListener implements StickyLayout.StickyScroll {
    final ShopIndexActivity activity;

    TabTextZoomScrollListener(ShopIndexActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScroll(float dy) {
        activity.zoomTextSize(dy);
    }
}
