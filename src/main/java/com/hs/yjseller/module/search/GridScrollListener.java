/*
 * Ties the top bar and the back-to-top and counter view to scrolling. Each callback compares the
 * first visible index with the one the fragment stored on the previous callback.
 */
package com.hs.yjseller.module.search;

import android.widget.AbsListView;

/** Scrolling down hides the top bar and shows the item counter; scrolling up brings the bar and the back-to-top button. */
class GridScrollListener implements AbsListView.OnScrollListener {
    final AbstractSearchResultFragment fragment;

    GridScrollListener(AbstractSearchResultFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // The bar moves only under the search activity, but the counter still updates.
        if (fragment.getActivity() instanceof AbstractSearchResultActivity) {
            AbstractSearchResultActivity activity = (AbstractSearchResultActivity) fragment.getActivity();
            // Equal indexes, as when scrolling within one row, change neither view.
            if (firstVisibleItem > fragment.lastFirstVisibleItem) {
                activity.hiddenTopLayout();
                fragment.backTopAndCounterView.showListCounterAnim();
            } else if (firstVisibleItem < fragment.lastFirstVisibleItem) {
                activity.showTopLayout();
                fragment.backTopAndCounterView.showBackToTopAnimDelay();
            }
        }
        if (visibleItemCount > 0) {
            // The counter shows the position of the last visible item: first index 4 with 6
            // visible shows 10.
            fragment.backTopAndCounterView.getListCounterView().setMolecularTxt(String.valueOf(firstVisibleItem + visibleItemCount));
        }
        // Stored after the comparison so the next callback compares against this one.
        fragment.lastFirstVisibleItem = firstVisibleItem;
    }
}
