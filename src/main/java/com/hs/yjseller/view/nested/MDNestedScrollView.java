/*
 * Stacks a header above a PullToRefreshStaggeredGridView in a vertical LinearLayout. It moves the
 * header out and back by scrolling this whole layout between 0 and the header's height. onMeasure
 * gives the grid the full height of this view, so the grid still fills it once the header is
 * scrolled off. onInterceptTouchEvent takes a vertical drag from the children only when the drag
 * can move the header, and onTouchEvent then scrolls by the finger's movement within that range.
 * addHeaderView puts the header at index 0, so it sits above the grid whichever setter runs first.
 */
package com.hs.yjseller.view.nested;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshStaggeredGridView;

/**
 * A header above a pull-to-refresh grid that fills the whole view. Dragging up first scrolls the
 * header away, then the grid scrolls; dragging down with the grid at its top brings the header
 * back.
 */
public class MDNestedScrollView extends LinearLayout {
    private View headerView;
    private PullToRefreshStaggeredGridView pullToRefreshView;
    private final int touchSlop;
    private float lastY;
    private boolean dragging;

    public MDNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // A movement smaller than the system touch slop still counts as a tap and is not taken as
        // a drag.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void addHeaderView(View headerView) {
        this.headerView = headerView;
        addView(headerView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setPullToRefreshView(PullToRefreshStaggeredGridView pullToRefreshView) {
        this.pullToRefreshView = pullToRefreshView;
        addView(pullToRefreshView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (pullToRefreshView != null) {
            // Measured again to the exact height of this view, so the grid is taller than the room
            // left below the header and scrolling by the header's height shows a full grid.
            pullToRefreshView.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY));
        }
    }

    private int headerHeight() {
        // Zero before the header is laid out, or when there is none, so no scrolling happens then.
        return headerView == null ? 0 : headerView.getHeight();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - lastY;
                boolean gridAtTop = pullToRefreshView == null || !pullToRefreshView.getRefreshableView().canScrollVertically(-1);
                // An upward drag is taken while the header still partly shows. A downward drag is
                // taken only while the header is partly hidden and the grid can't scroll further
                // up. E.g. scrollY 0 under a 200 px header, dy -20 and slop 8: taken.
                if (Math.abs(dy) > touchSlop && ((dy < 0 && getScrollY() < headerHeight()) || (dy > 0 && getScrollY() > 0 && gridAtTop))) {
                    dragging = true;
                    // Reset so the first scroll in onTouchEvent starts from this point and not
                    // from the down event.
                    lastY = ev.getY();
                }
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            // A finger moving down 30 px at scrollY 100 gives 70: the header comes back by as much
            // as the finger moved, never past 0 or the header's height.
            int target = (int) Math.max(0, Math.min(headerHeight(), getScrollY() - (ev.getY() - lastY)));
            scrollTo(0, target);
            lastY = ev.getY();
        } else if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
            dragging = false;
        }
        return true;
    }
}
