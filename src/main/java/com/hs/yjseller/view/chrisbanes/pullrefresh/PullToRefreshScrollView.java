/*
 * Pull-to-refresh wrapper around a ScrollView. Children declared inside it in a layout are routed
 * into the scroll view. The pull checks compare the scroll offset with the top and with the bottom
 * of its first child.
 */
package com.hs.yjseller.view.chrisbanes.pullrefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

public class PullToRefreshScrollView extends PullToRefreshBase<ScrollView> {

    public PullToRefreshScrollView(Context context) {
        super(context);
    }

    public PullToRefreshScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected ScrollView createRefreshableView(Context context, AttributeSet attrs) {
        ScrollView scrollView = new ScrollView(context, attrs);
        scrollView.setId(android.R.id.content);
        return scrollView;
    }

    /** Children declared inside this view in a layout go into the scroll view. */
    @Override
    public void addView(View child, int index, android.view.ViewGroup.LayoutParams params) {
        // Only the header, the footer and the wrapper go into this layout directly, as does
        // anything added while mRefreshableView is still null. All other children go into the
        // scroll view.
        if (mRefreshableView != null && child != mHeaderLayout && child != mFooterLayout
                && child != mRefreshableViewWrapper) {
            mRefreshableView.addView(child, params);
        } else {
            super.addView(child, index, params);
        }
    }

    @Override
    protected boolean isReadyForPullStart() {
        // A pull from the start is allowed only at the very top.
        return mRefreshableView.getScrollY() == 0;
    }

    @Override
    protected boolean isReadyForPullEnd() {
        // A ScrollView holds at most one child, so that child's height is the content height.
        // Example: child 1500 and view 600 make it ready from scrollY 900; with no child it is
        // always ready.
        View child = mRefreshableView.getChildAt(0);
        return child == null || mRefreshableView.getScrollY() >= child.getHeight() - mRefreshableView.getHeight();
    }
}
