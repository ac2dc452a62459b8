/*
 * List with pull-to-refresh and a load-more footer, set up like PullToRefreshListView. It adds one
 * completion method per pull direction, and both end the refresh the same way.
 */
package com.hs.yjseller.view.chrisbanes.pullrefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class PullToRefreshSlideListView11 extends PullToRefreshAdapterViewBase<ListView> {

    public PullToRefreshSlideListView11(Context context) {
        super(context);
    }

    public PullToRefreshSlideListView11(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected ListView createRefreshableView(Context context, AttributeSet attrs) {
        ListView listView = new ListView(context, attrs);
        listView.setId(android.R.id.list);
        mLoadMoreView = addLoadMoreFooter(listView);
        return listView;
    }

    /**
     * Both directions call the same onRefreshComplete, so which of the two methods a caller picks
     * changes nothing here.
     */
    public void onPullDownRefreshComplete() {
        onRefreshComplete();
    }

    public void onPullUpRefreshComplete() {
        onRefreshComplete();
    }
}
