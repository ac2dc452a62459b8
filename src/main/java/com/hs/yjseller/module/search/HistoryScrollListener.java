/*
 * Hides the soft keyboard as soon as the history list starts to move.
 */
package com.hs.yjseller.module.search;

import android.widget.AbsListView;

import com.hs.yjseller.utils.InputMethodUtil;

/** Scrolling the history closes the keyboard. */
class HistoryScrollListener implements AbsListView.OnScrollListener {
    final AbstractSearchResultActivity activity;

    HistoryScrollListener(AbstractSearchResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Touch scrolling or flinging hides the keyboard; returning to idle does nothing.
        if (scrollState != SCROLL_STATE_IDLE) {
            InputMethodUtil.hiddenSoftInput(activity, activity.searchEditTxt);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}
