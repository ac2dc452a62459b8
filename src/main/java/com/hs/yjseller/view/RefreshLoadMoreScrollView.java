/*
 * Remembers where each touch went down. While the view is at its top and the finger moves down, it
 * pads the header's top by half the drag and consumes the move. On release or cancel it animates
 * that padding back to 0, saves the scroll offset and schedules scrollCheckRunnable. isAtTop,
 * isAtBottom and onLoadMore are package-visible for use by that runnable.
 */
package com.hs.yjseller.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

/**
 * ScrollView that reports reaching its top or bottom once scrolling settles and asks for more
 * data at the bottom. Pulled down at the top, the first inner view stretches and springs back.
 */
public class RefreshLoadMoreScrollView extends ScrollView {

    View headerView;
    int currentScrollY;
    IOnScrollListener onScrollListener;
    Runnable scrollCheckRunnable = new RefreshLoadMoreScrollCheckRunnable(this);
    private IOnLoadMoreListener onLoadMoreListener;
    private float downY;

    public RefreshLoadMoreScrollView(Context context) {
        super(context);
    }

    public RefreshLoadMoreScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        View child = getChildAt(0);
        // The header is the first view inside the single child when that child is a non-empty
        // ViewGroup, otherwise the child itself, and null when there is no child.
        headerView = child instanceof ViewGroup && ((ViewGroup) child).getChildCount() > 0 ? ((ViewGroup) child).getChildAt(0) : child;
    }

    public void setOnScrollListener(IOnScrollListener onScrollListener) {
        this.onScrollListener = onScrollListener;
    }

    public void setOnLoadMoreListener(IOnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    final boolean isAtTop() {
        return getScrollY() <= 0;
    }

    final boolean isAtBottom() {
        View last = getChildAt(getChildCount() - 1);
        // Example: content bottom 2000, scrollY 1200 and height 800 give 2000 <= 2000, so it
        // counts as the bottom. With no child the result is false.
        return last != null && last.getBottom() <= getScrollY() + getHeight();
    }

    final void onLoadMore() {
        if (onLoadMoreListener != null) {
            onLoadMoreListener.onLoadMore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (headerView != null && isAtTop() && ev.getY() > downY) {
                    // A 100 px drag gives 50 px of padding. Returning true skips super, so the
                    // ScrollView does not also scroll on this move.
                    headerView.setPadding(0, (int) ((ev.getY() - downY) / 2), 0, 0);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (headerView != null && headerView.getPaddingTop() > 0) {
                    // The animation runs from the current padding down to 0 over 300 ms.
                    RefreshLoadMoreHeaderAnimation animation = new RefreshLoadMoreHeaderAnimation(this, headerView.getPaddingTop(), 0);
                    animation.setDuration(300);
                    headerView.startAnimation(animation);
                }
                currentScrollY = getScrollY();
                // Dropping any earlier check first leaves only one pending check per release, 300
                // ms after the last one.
                removeCallbacks(scrollCheckRunnable);
                postDelayed(scrollCheckRunnable, 300);
                break;
        }
        return super.onTouchEvent(ev);
    }

    public interface IOnScrollListener {
        void onTop();

        void onBottom();

        void onScroll();
    }

    public interface IOnLoadMoreListener {
        void onLoadMore();
    }
}
