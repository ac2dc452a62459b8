package com.hs.yjseller.market;

import android.support.v4.view.ViewPager;

/** Turning the page refreshes the selected icon for the new image. */
class ViewPagerPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    final ShowAlbumsPhotoActivity activity;

    ViewPagerPageChangeListener(ShowAlbumsPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        activity.switchSelectedStatus();
    }
}
