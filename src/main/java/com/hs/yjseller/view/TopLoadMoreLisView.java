/*
 * A ListView with a non-selectable header at the top that offers to load older entries. The header
 * moves between the NORMAL, LOADING and OVER codes of ILoadMoreViewState. onTop starts a load only
 * from NORMAL and only when a roll listener is set. The caller must then call onLoadMoreComplete
 * to return the header to NORMAL or to OVER; until then, further onTop calls do nothing. A
 * TopLoadMoreScrollListener built with this view is attached during init.
 */
package com.hs.yjseller.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.hs.yjseller.R;

public class TopLoadMoreLisView extends ListView {

    private final String LOAD_MORE_TXT = "下拉加载更多消息记录";
    private final String NO_DATA_TXT = "无更多消息记录";
    TopLoadMoreLisView$OnRollListener onRollListener;
    private View mHeadView;
    private int mState;
    private View loadingView;
    private TextView load_more_tv;
    int mFirstItemIndex = -1;
    /**
     * The header's prompt texts are read each time the state is applied. After setLoadMoreTxt or
     * setNoDataTxt, the new text therefore appears only at the next NORMAL or OVER update.
     */
    private String loadMoreTxt = LOAD_MORE_TXT;
    private String noDataTxt = NO_DATA_TXT;

    private boolean isHiddenHeadWhenComplete = false;

    public TopLoadMoreLisView(Context context) {
        super(context);
        init();
    }

    public TopLoadMoreLisView(Context context, AttributeSet set) {
        super(context, set);
        init();
    }

    public TopLoadMoreLisView(Context context, AttributeSet set, int i) {
        super(context, set, i);
        init();
    }

    private void init() {
        initHeadView();
        setOnScrollListener(new TopLoadMoreScrollListener(this));
    }

    /**
     * The no-argument Handler binds to the looper of the thread that constructs the view.
     */
    Handler handler = new Handler();
    Runnable runnable = new TopLoadMoreRunnable(this);

    private void initHeadView() {
        // In the layout editor no header is inflated, so mHeadView stays null and
        // getHeaderViewHeight returns 0.
        if (isInEditMode()) return;
        mHeadView = LayoutInflater.from(getContext()).inflate(R.layout.load_more_listview, null);
        loadingView = mHeadView.findViewById(R.id.loading);
        load_more_tv = (TextView) mHeadView.findViewById(R.id.load_more_tv);
        updateLoadMoreViewState(0);
        // Null data and isSelectable false keep the header from being clicked or selected as a
        // list item. It occupies adapter position 0.
        addHeaderView(mHeadView, null, false);
    }

    private void updateLoadMoreViewState(int state) {

        // Any other value leaves the views unchanged but is still stored in mState. For example,
        // passing 5 makes mState 5, and then onTop never starts a load.
        switch (state) {
            case TopLoadMoreLisView$ILoadMoreViewState.LMVS_NORMAL:
                loadingView.setVisibility(View.GONE);
                load_more_tv.setVisibility(View.VISIBLE);
                load_more_tv.setText(loadMoreTxt);
                break;
            case TopLoadMoreLisView$ILoadMoreViewState.LMVS_LOADING:
                loadingView.setVisibility(View.VISIBLE);
                load_more_tv.setVisibility(View.GONE);
                break;
            case TopLoadMoreLisView$ILoadMoreViewState.LMVS_OVER:
                loadingView.setVisibility(View.GONE);
                load_more_tv.setVisibility(View.VISIBLE);
                load_more_tv.setText(noDataTxt);
                break;
            default:
                break;
        }
        this.mState = state;
    }

    public void onLoadMoreComplete(boolean over) {
        if (isHiddenHeadWhenComplete) {
            // The header is hidden before the state switch and stays hidden until onTop makes it
            // visible again.
            mHeadView.setVisibility(View.GONE);
        }
        if (over) {
            updateLoadMoreViewState(TopLoadMoreLisView$ILoadMoreViewState.LMVS_OVER);
        } else {
            updateLoadMoreViewState(TopLoadMoreLisView$ILoadMoreViewState.LMVS_NORMAL);
        }
    }

    public void onTop() {
        // Requiring NORMAL blocks duplicate loads while in LOADING, and it blocks any load after
        // OVER until onLoadMoreComplete(false) is called.
        if (mState == TopLoadMoreLisView$ILoadMoreViewState.LMVS_NORMAL && onRollListener != null) {
            mHeadView.setVisibility(View.VISIBLE);
            updateLoadMoreViewState(TopLoadMoreLisView$ILoadMoreViewState.LMVS_LOADING);
            // The listener is called after the state is already LOADING. A listener that calls
            // onLoadMoreComplete synchronously therefore moves the header on correctly.
            onRollListener.onTop();
        }
    }

    public int getHeaderViewHeight() {
        // The measured height is 0 until the header has gone through its first measure pass.
        return mHeadView == null ? 0 : mHeadView.getMeasuredHeight();
    }

    public String getLoadMoreTxt() {
        return loadMoreTxt;
    }

    public void setLoadMoreTxt(String msg) {
        this.loadMoreTxt = msg;
    }

    public String getNoDataTxt() {
        return noDataTxt;
    }

    public void setNoDataTxt(String msg) {
        this.noDataTxt = msg;
    }

    public boolean isHiddenHeadWhenComplete() {
        return isHiddenHeadWhenComplete;
    }

    public void setHiddenHeadWhenComplete(boolean isHiddenHeadWhenComplete) {
        this.isHiddenHeadWhenComplete = isHiddenHeadWhenComplete;
    }

    public void setOnRollListener(TopLoadMoreLisView$OnRollListener onRollListener) {
        this.onRollListener = onRollListener;
    }
}
