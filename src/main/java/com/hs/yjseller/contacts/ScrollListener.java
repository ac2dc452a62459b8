/*
 * Hides the soft keyboard as soon as the result list starts moving.
 */
package com.hs.yjseller.contacts;

import android.widget.AbsListView;

import com.hs.yjseller.utils.InputMethodUtil;

/** Scrolling the results hides the keyboard. */
class ScrollListener implements AbsListView.OnScrollListener {
    final ContactsSearchLocalActivity activity;

    ScrollListener(ContactsSearchLocalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Fires both for touch scrolling and for flings; the idle state at the end does nothing.
        if (scrollState != SCROLL_STATE_IDLE) {
            InputMethodUtil.hiddenSoftInput(activity, activity.searchEdit);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}
