/*
 * The header starts hidden by a negative top padding equal to its measured height. mLoadMoreState
 * drives both the footer's look and whether a scroll or a tap may start a load. A load starts in
 * OnLoadMore, which marks the footer as loading before it calls the listener. The caller reports
 * the end through onLoadMoreComplete, which posts a RefreshLoadMoreStateRunnable built with its
 * flag.
 */
package com.hs.yjseller.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 带刷新头和加载更多尾的列表: 滚到底部时自动加载更多, 加载完成后根据是否还有数据更新尾部状态
 */
public class RefreshLoadMoreListView extends ListView implements AbsListView.OnScrollListener {

    private static final String[] HEAD_TXT = {"下拉刷新", "松开刷新", "正在刷新..."};

    View mHeadView;
    TextView mLastUpdateTextView;
    private TextView mHeadTipTextView;
    int mHeadContentHeight;
    private LinearLayout mFootView;
    private ProgressBar mFootProgress;
    private TextView mFootTextView;
    // 0:普通 1:加载中 2:没有更多数据
    private int mLoadMoreState;
    private BaseAdapter baseAdapter;
    private IOnLoadMoreListener onLoadMoreListener;

    public RefreshLoadMoreListView(Context context) {
        super(context);
        init(context);
    }

    public RefreshLoadMoreListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        LinearLayout head = new LinearLayout(context);
        head.setOrientation(LinearLayout.VERTICAL);
        head.setGravity(Gravity.CENTER);
        mHeadTipTextView = new TextView(context);
        mLastUpdateTextView = new TextView(context);
        head.addView(mHeadTipTextView);
        head.addView(mLastUpdateTextView);
        mHeadView = head;
        // measure(0, 0) passes UNSPECIFIED specs, so the header reports its natural height even
        // though it is not laid out yet.
        mHeadView.measure(0, 0);
        mHeadContentHeight = mHeadView.getMeasuredHeight();
        // A top padding of minus its own height pushes the header's content fully out of view.
        mHeadView.setPadding(0, -1 * mHeadContentHeight, 0, 0);
        switchViewState(0);
        // false makes the header row unselectable, so it does not act as a list item.
        addHeaderView(mHeadView, null, false);

        mFootView = new LinearLayout(context);
        mFootView.setGravity(Gravity.CENTER);
        mFootView.setPadding(0, 20, 0, 20);
        mFootProgress = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        mFootTextView = new TextView(context);
        mFootView.addView(mFootProgress);
        mFootView.addView(mFootTextView);
        mFootView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps on the footer while loading, or once there is no more data, do nothing,
                // which keeps duplicate requests out.
                if (mLoadMoreState == 0) {
                    OnLoadMore();
                }
            }
        });
        // The footer counts as a position in getCount, which the bottom check in
        // onScrollStateChanged relies on.
        addFooterView(mFootView, null, false);
        updateLoadMoreViewState(0);
        setOnScrollListener(this);
    }

    final void switchViewState(int state) {
        mHeadTipTextView.setText(HEAD_TXT[state]);
    }

    final void updateLoadMoreViewState(int state) {
        mLoadMoreState = state;
        // Only the loading state shows the spinner; every state other than 1 and 2 shows the
        // tap-to-load text.
        mFootProgress.setVisibility(state == 1 ? View.VISIBLE : View.GONE);
        mFootTextView.setText(state == 1 ? "正在加载..." : state == 2 ? "没有更多了" : "点击加载更多");
    }

    public void setAdapter(BaseAdapter adapter) {
        baseAdapter = adapter;
        // The reference is kept because, once header or footer views exist, ListView.getAdapter
        // returns a wrapping adapter rather than this one.
        super.setAdapter(adapter);
    }

    public BaseAdapter getBaseAdapter() {
        return baseAdapter;
    }

    public void setEnableRefresh(boolean enableRefresh) {
        mHeadView.setVisibility(enableRefresh ? View.VISIBLE : View.GONE);
    }

    public void setOnLoadMoreListener(IOnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    public void setHiddenFooterView(boolean hidden) {
        mFootView.setVisibility(hidden ? View.GONE : View.VISIBLE);
    }

    /**
     * 开始加载更多
     */
    public void OnLoadMore() {
        if (onLoadMoreListener != null) {
            // The state becomes loading before the listener runs, so a scroll or tap during the
            // request is rejected. With no listener set, nothing changes.
            updateLoadMoreViewState(1);
            onLoadMoreListener.OnLoadMore();
        }
    }

    public void onLoadMoreComplete(boolean isNoMoreData) {
        // post queues the footer update on the UI thread, so completion may be reported from any
        // thread.
        post(new RefreshLoadMoreStateRunnable(this, isNoMoreData));
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Example: 10 items plus header and footer give getCount 12, so loading starts when
        // position 11, the footer, is the last visible one and scrolling has stopped.
        if (scrollState == SCROLL_STATE_IDLE && mLoadMoreState == 0 && mFootView.getVisibility() == View.VISIBLE
                && getLastVisiblePosition() == getCount() - 1) {
            OnLoadMore();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    public interface IOnLoadMoreListener {
        void OnLoadMore();
    }
}
