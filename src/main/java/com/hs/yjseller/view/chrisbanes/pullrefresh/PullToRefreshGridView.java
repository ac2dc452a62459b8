/*
 * Wraps a plain GridView in the pull-to-refresh base, building the grid from this view's context
 * and layout attributes.
 */
package com.hs.yjseller.view.chrisbanes.pullrefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class PullToRefreshGridView extends PullToRefreshAdapterViewBase<GridView> {

    public PullToRefreshGridView(Context context) {
        super(context);
    }

    public PullToRefreshGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected GridView createRefreshableView(Context context, AttributeSet attrs) {
        GridView gridView = new GridView(context, attrs);
        // The platform list id lets code that looks the grid up by android.R.id.list find it.
        gridView.setId(android.R.id.list);
        return gridView;
    }
}
