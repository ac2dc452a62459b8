/*
 * Pauses the shared ImageLoader while the categories list flings and resumes it on every other
 * scroll state, so images load only when rows slow or settle. onScroll is left empty.
 */
package com.hs.yjseller.market.shoppingguide;

import android.widget.AbsListView;

import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * Images are not loaded while the list flings; loading resumes when it slows or stops.
 */
class CategoriesScrollListener implements AbsListView.OnScrollListener {
    final CategoriesFragment fragment;

    CategoriesScrollListener(CategoriesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollState == SCROLL_STATE_FLING) {
            ImageLoader.getInstance().pause();
        } else {
            // Both idle and touch-scroll end up here, so dragging the list by finger still loads
            // images.
            ImageLoader.getInstance().resume();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}
