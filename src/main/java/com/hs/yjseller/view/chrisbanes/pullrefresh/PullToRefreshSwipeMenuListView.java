/*
 * Wraps a SwipeMenuListView in the pull-to-refresh base, building it from this view's context and
 * attributes.
 */
package com.hs.yjseller.view.chrisbanes.pullrefresh;

import android.content.Context;
import android.util.AttributeSet;
import com.hs.yjseller.view.ISwipeMenuListview.SwipeMenuListView;

public class PullToRefreshSwipeMenuListView extends PullToRefreshAdapterViewBase<SwipeMenuListView> {

    public PullToRefreshSwipeMenuListView(Context context) {
        super(context);
    }

    public PullToRefreshSwipeMenuListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected SwipeMenuListView createRefreshableView(Context context, AttributeSet attrs) {
        SwipeMenuListView listView = new SwipeMenuListView(context, attrs);
        // It gets the platform list id, and the load-more footer is attached before the list is
        // returned, with its view stored in mLoadMoreView.
        listView.setId(android.R.id.list);
        mLoadMoreView = addLoadMoreFooter(listView);
        return listView;
    }
}
