package com.hs.yjseller.shopmamager;

import android.database.DataSetObserver;

/**
 * Shows how many of the MAX_MITO_SIZE slides are taken, e.g. "3/5".
 */
class SlideShowDataObserver extends DataSetObserver {
    final SlideshowManagerActivity activity;

    SlideShowDataObserver(SlideshowManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged() {
        activity.numSheetsTxtView.setText(activity.slideShowGridView.getAdapter().getCount() + "/" + SlideshowManagerActivity.MAX_MITO_SIZE);
    }
}
