/*
 * Adds list behaviour to the pull container: pull-readiness tests for an AbsListView, an empty
 * view, and load-more paging. It installs itself as the list's scroll listener and forwards every
 * callback to the listener given to setOnScrollListener. Three flags guard load-more: mLoadingMore
 * holds it between the trigger and either completion call, mNoMoreData blocks it after
 * onLoadMoreCompleteAndNoData until a pull-down refresh, and mLastItemVisible makes it fire only
 * on the scroll that brings the end into view.
 */
package com.hs.yjseller.view.chrisbanes.pullrefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.TextView;

/**
 * Pull-to-refresh around a list or grid; besides the pulls, bringing the last items (reciprocalCount from the
 * end) into view calls the OnLastItemVisibleListener once, until onLoadMoreComplete.
 */
public abstract class PullToRefreshAdapterViewBase<T extends AbsListView> extends PullToRefreshBase<T>
        implements AbsListView.OnScrollListener {

    private AbsListView.OnScrollListener mOnScrollListener;
    private OnLastItemVisibleListener mOnLastItemVisibleListener;
    private int mReciprocalCount;
    private boolean mLoadingMore, mNoMoreData, mLastItemVisible;
    /**
     * Assigned by subclasses inside createRefreshableView, which runs in the base constructor. It
     * has no initializer, which would otherwise reset it after that call. It may stay null, in
     * which case showLoadMore does nothing.
     */
    TextView mLoadMoreView;

    public PullToRefreshAdapterViewBase(Context context) {
        super(context);
        mRefreshableView.setOnScrollListener(this);
    }

    public PullToRefreshAdapterViewBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRefreshableView.setOnScrollListener(this);
    }

    public void setAdapter(ListAdapter adapter) {
        mRefreshableView.setAdapter(adapter);
    }

    public final void setEmptyView(View emptyView) {
        // The empty view is moved into the wrapper, over the list in the same FrameLayout; a view
        // already there is only passed on to the list.
        if (emptyView != null && emptyView.getParent() != mRefreshableViewWrapper) {
            if (emptyView.getParent() instanceof ViewGroup) {
                ((ViewGroup) emptyView.getParent()).removeView(emptyView);
            }
            mRefreshableViewWrapper.addView(emptyView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        }
        mRefreshableView.setEmptyView(emptyView);
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        mRefreshableView.setOnItemClickListener(listener);
    }

    public final void setOnScrollListener(AbsListView.OnScrollListener listener) {
        // Only stored: the list's own scroll listener stays this object, which forwards to the
        // stored one.
        mOnScrollListener = listener;
    }

    public final void setOnLastItemVisibleListener(OnLastItemVisibleListener listener) {
        mOnLastItemVisibleListener = listener;
    }

    /** How many items before the end of the list the load-more listener is called. */
    public void setReciprocalCount(int reciprocalCount) {
        // With 0, loading starts only when the final list row comes into view.
        mReciprocalCount = reciprocalCount;
    }

    /** A load's reply came: hides the footer and ends the running refresh (its header) too. */
    public void onLoadMoreComplete() {
        mLoadingMore = false;
        showLoadMore(null);
        onRefreshComplete();
    }

    public void onLoadMoreCompleteAndNoData() {
        mLoadingMore = false;
        // Stops further load-more calls until a pull-down refresh clears the flag in onRefreshing.
        mNoMoreData = true;
        showLoadMore("没有更多了");
        onRefreshComplete();
    }

    private void showLoadMore(CharSequence text) {
        if (mLoadMoreView != null) {
            mLoadMoreView.setText(text);
            mLoadMoreView.setVisibility(text == null ? GONE : VISIBLE);
        }
    }

    @Override
    void onRefreshing() {
        // A pull-up keeps the no-more-data state; only a reload from page 1 clears it and hides
        // the footer text.
        if (isPullDownToRefresh()) {
            mNoMoreData = false;
            showLoadMore(null);
        }
    }

    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // only the scroll that brings the last items into view loads more, not each later callback while they stay in view
        boolean lastItemVisible = totalItemCount > 0 && visibleItemCount > 0
                && firstVisibleItem + visibleItemCount >= totalItemCount - mReciprocalCount;
        // With 20 items, mReciprocalCount 2, first visible item 12 and 6 items visible, 12 + 6 =
        // 18 >= 18, so the end counts as visible.
        if (mOnLastItemVisibleListener != null && !mLoadingMore && !mNoMoreData && !isRefreshing()
                && lastItemVisible && !mLastItemVisible) {
            mLoadingMore = true;
            showLoadMore("正在加载...");
            mOnLastItemVisibleListener.onLastItemVisible();
        }
        // Updated even when the call was blocked, so an end reached while loading or refreshing
        // fires only after scrolling away and back.
        mLastItemVisible = lastItemVisible;
        if (mOnScrollListener != null) {
            mOnScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
    }

    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (mOnScrollListener != null) {
            mOnScrollListener.onScrollStateChanged(view, scrollState);
        }
    }

    @Override
    protected boolean isReadyForPullStart() {
        // An empty list, or one with no child views yet, is always ready, so a pull can start on
        // it.
        if (mRefreshableView.getCount() == 0 || mRefreshableView.getChildCount() == 0) {
            return true;
        }
        // Ready only when the first item is the top one and is not scrolled above the top padding.
        return mRefreshableView.getFirstVisiblePosition() == 0
                && mRefreshableView.getChildAt(0).getTop() >= mRefreshableView.getPaddingTop();
    }

    @Override
    protected boolean isReadyForPullEnd() {
        int count = mRefreshableView.getCount(), last = mRefreshableView.getLastVisiblePosition();
        if (count == 0 || mRefreshableView.getChildCount() == 0) {
            return true;
        }
        View lastChild = mRefreshableView.getChildAt(mRefreshableView.getChildCount() - 1);
        // Ready only when the last item is laid out and its bottom is inside the list's height.
        return last >= count - 1 && lastChild.getBottom() <= mRefreshableView.getHeight();
    }

    /** Adds the "loading more" row at the end of a list and an empty row for the pull header at its top (item positions count it). */
    static TextView addLoadMoreFooter(android.widget.ListView listView) {
        // Both rows carry no data and cannot be selected. They are added before any adapter is
        // set, which older ListView versions require of header and footer views.
        listView.addHeaderView(new View(listView.getContext()), null, false);
        TextView footer = new TextView(listView.getContext());
        footer.setGravity(android.view.Gravity.CENTER);
        footer.setPadding(0, 20, 0, 20);
        footer.setVisibility(GONE);
        listView.addFooterView(footer, null, false);
        return footer;
    }
}
