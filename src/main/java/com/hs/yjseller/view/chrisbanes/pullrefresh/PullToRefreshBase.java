/*
 * Stacks a header label, a FrameLayout holding the scrollable view and a footer label, and turns
 * vertical drags at the view's edges into refreshes. onInterceptTouchEvent claims a drag once it
 * passes the touch slop while the view is at the matching edge. onTouchEvent then sizes the label
 * by half the drag and, on release, either resets or moves to REFRESHING. setState shows the
 * label, runs the onRefreshing hook and posts the listener call. The state stays refreshing until
 * onRefreshComplete, which hides both labels and starts any pending top refresh; touches are not
 * intercepted while a refresh runs.
 */
package com.hs.yjseller.view.chrisbanes.pullrefresh;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A vertical container around one scrollable view: pulling it past its top (or bottom) and releasing starts a
 * refresh, shown by a label row, until onRefreshComplete.
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    /**
     * Which directions a pull may start from; DISABLED allows none.
     */
    public enum Mode {
        DISABLED, PULL_FROM_START, PULL_FROM_END, BOTH;

        boolean showHeader() { return this == PULL_FROM_START || this == BOTH; }

        boolean showFooter() { return this == PULL_FROM_END || this == BOTH; }
    }

    /**
     * RESET hides the labels; PULL_TO_REFRESH and RELEASE_TO_REFRESH exist only during a drag;
     * REFRESHING follows a released pull, and MANUAL_REFRESHING follows a refresh started from
     * code.
     */
    public enum State { RESET, PULL_TO_REFRESH, RELEASE_TO_REFRESH, REFRESHING, MANUAL_REFRESHING }

    public interface OnRefreshListener<V extends View> {
        void onRefresh(PullToRefreshBase<V> refreshView);
    }

    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    public interface OnLastItemVisibleListener {
        void onLastItemVisible();
    }

    public interface OnPullEventListener<V extends View> {
        void onPullEvent(PullToRefreshBase<V> refreshView, State state, Mode direction);
    }

    public interface ILoadingLayout {
        void setLastUpdatedLabel(CharSequence label);

        void setPullLabel(CharSequence label);

        void setRefreshingLabel(CharSequence label);

        void setReleaseLabel(CharSequence label);

        void forceHiddenHeaderImage();

        void setTextColor(int color);
    }

    /** The label row shown above (header) or below (footer) the wrapped view while pulling or refreshing. */
    static class LoadingLayout extends TextView implements ILoadingLayout {
        /**
         * Default texts; the footer swaps in its own pull text, and updated, when set, is shown on
         * a second line.
         */
        CharSequence pullLabel = "下拉刷新", releaseLabel = "松开刷新", refreshingLabel = "正在加载...", updated;

        LoadingLayout(Context context, boolean header) {
            super(context);
            if (!header) {
                pullLabel = "上拉加载更多";
            }
            setGravity(Gravity.CENTER);
            setVisibility(GONE);
        }

        void show(State state, int height) {
            // Release text past the threshold, refreshing text for both refreshing states, and
            // pull text otherwise, RESET included.
            CharSequence label = state == State.RELEASE_TO_REFRESH ? releaseLabel
                    : (state == State.REFRESHING || state == State.MANUAL_REFRESHING) ? refreshingLabel : pullLabel;
            setText(updated == null ? label : label + "\n" + updated);
            // getLayoutParams is null until the label is added to a parent, so show must follow
            // addView, as it does in the constructor.
            getLayoutParams().height = height;
            setVisibility(state == State.RESET ? GONE : VISIBLE);
            requestLayout();
        }

        public void setLastUpdatedLabel(CharSequence label) { updated = label; }

        public void setPullLabel(CharSequence label) { pullLabel = label; }

        public void setRefreshingLabel(CharSequence label) { refreshingLabel = label; }

        public void setReleaseLabel(CharSequence label) { releaseLabel = label; }

        public void forceHiddenHeaderImage() { setCompoundDrawables(null, null, null, null); }
    }

    /**
     * Drag divisor: a 240 px finger movement opens the label by 120 px.
     */
    private static final float FRICTION = 2.0f;

    T mRefreshableView;
    final FrameLayout mRefreshableViewWrapper;
    final LoadingLayout mHeaderLayout, mFooterLayout;
    /**
     * mMode holds the allowed directions; mCurrentMode holds the direction of the running or last
     * pull and picks which label setState and onTouchEvent use.
     */
    private Mode mMode = Mode.PULL_FROM_START;
    private Mode mCurrentMode = Mode.PULL_FROM_START;
    private State mState = State.RESET;
    private OnRefreshListener<T> mOnRefreshListener;
    private OnRefreshListener2<T> mOnRefreshListener2;
    private OnPullEventListener<T> mOnPullEventListener;
    /**
     * mTopRefreshPending records a setTopRefreshing call that arrived during a refresh.
     */
    private boolean mIsBeingDragged, mShowIndicator = true, mTopRefreshPending;
    private float mInitialY;
    private final int mTouchSlop, mLoadingHeight;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public PullToRefreshBase(Context context) {
        this(context, null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // 60 dp in pixels; with density 3 it is 180 px, which is both the label height while
        // refreshing and the drag distance that arms a release.
        mLoadingHeight = (int) (60 * context.getResources().getDisplayMetrics().density);
        // Runs the subclass hook from inside this constructor, before the subclass's own field
        // initializers and constructor body run.
        mRefreshableView = createRefreshableView(context, attrs);
        mHeaderLayout = new LoadingLayout(context, true);
        mFooterLayout = new LoadingLayout(context, false);
        addView(mHeaderLayout, new LayoutParams(LayoutParams.MATCH_PARENT, mLoadingHeight));
        mRefreshableViewWrapper = new FrameLayout(context);
        mRefreshableViewWrapper.addView(mRefreshableView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // Height 0 with weight 1 gives the wrapped view all the space the two labels leave.
        addView(mRefreshableViewWrapper, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1.0f));
        addView(mFooterLayout, new LayoutParams(LayoutParams.MATCH_PARENT, mLoadingHeight));
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    protected abstract boolean isReadyForPullStart();

    protected abstract boolean isReadyForPullEnd();

    public final T getRefreshableView() {
        return mRefreshableView;
    }

    public final ILoadingLayout getLoadingLayoutProxy() {
        // Returns a new forwarder on each call: every setter reaches both labels, except
        // forceHiddenHeaderImage, which only touches the header.
        return new ILoadingLayout() {
            public void setTextColor(int color) {
                mHeaderLayout.setTextColor(color);
                mFooterLayout.setTextColor(color);
            }

            public void setLastUpdatedLabel(CharSequence label) {
                mHeaderLayout.setLastUpdatedLabel(label);
                mFooterLayout.setLastUpdatedLabel(label);
            }

            public void setPullLabel(CharSequence label) {
                mHeaderLayout.setPullLabel(label);
                mFooterLayout.setPullLabel(label);
            }

            public void setRefreshingLabel(CharSequence label) {
                mHeaderLayout.setRefreshingLabel(label);
                mFooterLayout.setRefreshingLabel(label);
            }

            public void setReleaseLabel(CharSequence label) {
                mHeaderLayout.setReleaseLabel(label);
                mFooterLayout.setReleaseLabel(label);
            }

            public void forceHiddenHeaderImage() {
                mHeaderLayout.forceHiddenHeaderImage();
            }
        };
    }

    /**
     * Sets the second line of each label; tip must not be null.
     */
    public void setLabelTip(SimplePullRefreshTip tip) {
        mHeaderLayout.setLastUpdatedLabel(tip.headerLabel);
        mFooterLayout.setLastUpdatedLabel(tip.footerLabel);
    }

    public final void setMode(Mode mode) {
        // Checked at the next touch; a refresh that is already running is not affected.
        mMode = mode;
    }

    public final Mode getMode() {
        return mMode;
    }

    public void setShowIndicator(boolean showIndicator) {
        mShowIndicator = showIndicator;
    }

    public final void setOnRefreshListener(OnRefreshListener<T> listener) {
        // Only one kind of listener is kept: setting either overload clears the other.
        mOnRefreshListener = listener;
        mOnRefreshListener2 = null;
    }

    public final void setOnRefreshListener(OnRefreshListener2<T> listener) {
        mOnRefreshListener2 = listener;
        mOnRefreshListener = null;
    }

    public void setOnPullEventListener(OnPullEventListener<T> listener) {
        mOnPullEventListener = listener;
    }

    public final boolean isRefreshing() {
        return mState == State.REFRESHING || mState == State.MANUAL_REFRESHING;
    }

    public final boolean isHeaderShown() {
        return mHeaderLayout.getVisibility() == VISIBLE;
    }

    public final boolean isFooterShown() {
        return mFooterLayout.getVisibility() == VISIBLE;
    }

    /** Whether a reply now reloads the list from page 1: false only while a refresh started from the end (a pull-up for the next page) runs; a pull-down, setTopRefreshing or a list asked again outside a pull is a reload. */
    public boolean isPullDownToRefresh() {
        return !isRefreshing() || mCurrentMode == Mode.PULL_FROM_START;
    }

    public final void setRefreshing() {
        setRefreshing(true);
    }

    public final void setRefreshing(boolean doScroll) {
        if (!isRefreshing()) {
            // The direction comes from mMode: PULL_FROM_END refreshes from the end, and every
            // other mode, BOTH and DISABLED included, refreshes from the start. A call during a
            // refresh does nothing.
            mCurrentMode = mMode == Mode.PULL_FROM_END ? Mode.PULL_FROM_END : Mode.PULL_FROM_START;
            setState(State.MANUAL_REFRESHING);
        }
    }

    /** Starts a refresh from the top as if the user had pulled down, and calls the listener; asked while a refresh runs, it starts when that one completes. */
    public void setTopRefreshing() {
        if (isRefreshing()) {
            mTopRefreshPending = true;
            return;
        }
        mCurrentMode = Mode.PULL_FROM_START;
        setState(State.MANUAL_REFRESHING);
    }

    public final void onRefreshComplete() {
        // Does nothing when no refresh is running, so a second call is ignored.
        if (isRefreshing()) {
            // The state is reset before the pending flag is cleared and setTopRefreshing is
            // called, so that call sees no refresh running and starts one.
            setState(State.RESET);
            if (mTopRefreshPending) {
                mTopRefreshPending = false;
                setTopRefreshing();
            }
        }
    }

    final void setState(State state) {
        mState = state;
        LoadingLayout layout = mCurrentMode == Mode.PULL_FROM_END ? mFooterLayout : mHeaderLayout;
        if (state == State.RESET) {
            mHeaderLayout.show(State.RESET, mLoadingHeight);
            mFooterLayout.show(State.RESET, mLoadingHeight);
        } else if (isRefreshing()) {
            // setShowIndicator(false) hides the label only for refreshes started from code; a
            // released pull always shows it.
            if (mShowIndicator || state == State.REFRESHING) {
                layout.show(state, mLoadingHeight);
            }
            onRefreshing();
            // Posted to the main looper, so the listener runs after this call, and the touch event
            // that caused it, have returned.
            mHandler.post(new Runnable() {
                public void run() {
                    callRefreshListener();
                }
            });
        }
        // Told of every state passed here, RESET included; the drag states reach it from
        // onTouchEvent instead.
        if (mOnPullEventListener != null) {
            mOnPullEventListener.onPullEvent(this, state, mCurrentMode);
        }
    }

    /** Called when a refresh starts, before the listener is. */
    void onRefreshing() {
    }

    private void callRefreshListener() {
        // The OnRefreshListener gets every refresh, while the two-method listener is told the
        // direction. With neither set, the state stays refreshing until onRefreshComplete.
        if (mOnRefreshListener != null) {
            mOnRefreshListener.onRefresh(this);
        } else if (mOnRefreshListener2 != null) {
            if (mCurrentMode == Mode.PULL_FROM_END) {
                mOnRefreshListener2.onPullUpToRefresh(this);
            } else {
                mOnRefreshListener2.onPullDownToRefresh(this);
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Never intercepts while disabled or refreshing, so the wrapped view scrolls as usual and
        // no new pull starts during a refresh.
        if (mMode == Mode.DISABLED || isRefreshing()) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mInitialY = event.getY();
                mIsBeingDragged = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = event.getY() - mInitialY;
                if (!mIsBeingDragged && Math.abs(dy) > mTouchSlop) {
                    // A positive dy is a finger moving down, which is a pull from the top. If
                    // neither branch matches, later moves are tested again against the same
                    // starting Y.
                    if (dy > 0 && mMode.showHeader() && isReadyForPullStart()) {
                        mCurrentMode = Mode.PULL_FROM_START;
                        mIsBeingDragged = true;
                    } else if (dy < 0 && mMode.showFooter() && isReadyForPullEnd()) {
                        mCurrentMode = Mode.PULL_FROM_END;
                        mIsBeingDragged = true;
                    }
                }
                break;
            default:
                // Up, cancel and any other action end a drag.
                mIsBeingDragged = false;
        }
        // Returning true takes the rest of the gesture from the wrapped view and sends it to
        // onTouchEvent.
        return mIsBeingDragged;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mIsBeingDragged) {
            // On a down, this records the start Y through onInterceptTouchEvent, whose down branch
            // always returns false, so the touch is not claimed here.
            return event.getAction() == MotionEvent.ACTION_DOWN && onInterceptTouchEvent(event);
        }
        LoadingLayout layout = mCurrentMode == Mode.PULL_FROM_END ? mFooterLayout : mHeaderLayout;
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                int distance = (int) (Math.abs(event.getY() - mInitialY) / FRICTION);
                // With a 180 px loading height, a 400 px drag gives 200 and arms the release,
                // while a 300 px drag gives 150 and does not.
                mState = distance >= mLoadingHeight ? State.RELEASE_TO_REFRESH : State.PULL_TO_REFRESH;
                // At least 1 px, so even a tiny drag gives the label a height.
                layout.show(mState, Math.max(distance, 1));
                if (mOnPullEventListener != null) {
                    mOnPullEventListener.onPullEvent(this, mState, mCurrentMode);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mIsBeingDragged = false;
                // Releasing or cancelling at RELEASE_TO_REFRESH starts the refresh; anything short
                // of that resets.
                setState(mState == State.RELEASE_TO_REFRESH ? State.REFRESHING : State.RESET);
                return true;
        }
        return true;
    }
}
