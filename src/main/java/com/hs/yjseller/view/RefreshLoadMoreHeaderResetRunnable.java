/*
 * Runnable that resets RefreshLoadMoreListView's header after a refresh. It shows the last-update
 * label stamped with the current local time, hides the header, and switches the view state to 0.
 */
package com.hs.yjseller.view;

import android.view.View;

import java.util.Date;

class RefreshLoadMoreHeaderResetRunnable implements Runnable {
    final RefreshLoadMoreListView listView;

    RefreshLoadMoreHeaderResetRunnable(RefreshLoadMoreListView listView) {
        this.listView = listView;
    }

    @Override
    public void run() {
        listView.mLastUpdateTextView.setVisibility(View.VISIBLE);
        // A top padding of minus mHeadContentHeight moves the header's content out of sight above
        // the list.
        listView.mHeadView.setPadding(0, -1 * listView.mHeadContentHeight, 0, 0);
        listView.mLastUpdateTextView.setText("最近更新:" + new Date().toLocaleString());
        listView.switchViewState(0);
    }
}
