/*
 * Lays an adapter's views out in a single horizontal LinearLayout inside a HorizontalScrollView,
 * building a view for every item instead of recycling off-screen ones. setAdapter registers an
 * observer, so each data change reruns fillViews, which reuses, replaces or trims children by
 * position and rebinds their click listeners. Touch dispatch reports each event's offset from the
 * last ACTION_DOWN to the scroll listener. A rightward scroll that reaches the end of the content
 * calls onBottom.
 */
package com.hs.yjseller.view.HorizontalListView;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

/**
 * 横向列表: 按适配器排出一行子项, 可横向滚动; 报告手指相对按下点的位移, 滚到末尾时通知 onBottom
 */
public class HorizontalListView extends HorizontalScrollView {

    private final LinearLayout container;
    private ListAdapter adapter;
    private AdapterView.OnItemClickListener onItemClickListener;
    private OnScrollListener onScrollListener;
    private int mTotalX;
    private float downX, downY;

    /**
     * Both a change and an invalidation rebuild the children from the current adapter.
     */
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            fillViews();
        }

        @Override
        public void onInvalidated() {
            fillViews();
        }
    };

    public HorizontalListView(Context context) {
        this(context, null);
    }

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        container = new LinearLayout(context);
        addView(container);
    }

    public void setAdapter(ListAdapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        // The new adapter is registered without a null check, so it must not be null.
        adapter.registerDataSetObserver(observer);
        fillViews();
    }

    private void fillViews() {
        for (int i = 0; i < adapter.getCount(); i++) {
            View old = container.getChildAt(i);
            // The current child at that index is offered as the convert view; if the adapter hands
            // the same view back, it stays in place.
            View child = adapter.getView(i, old, container);
            if (child != old) {
                if (old != null) {
                    // A different view replaces the old one at the same index, keeping child order
                    // equal to adapter order.
                    container.removeViewAt(i);
                }
                container.addView(child, i);
            }
            final int position = i;
            // The listener is set again on every pass so each child reports its current position;
            // the AdapterView argument is null.
            child.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(null, v, position, adapter.getItemId(position));
                    }
                }
            });
        }
        // Extra children are removed from the end. Example: 5 children and 3 items remove index 4,
        // then index 3.
        while (container.getChildCount() > adapter.getCount()) {
            container.removeViewAt(container.getChildCount() - 1);
        }
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnScrollListener(OnScrollListener onScrollListener) {
        this.onScrollListener = onScrollListener;
    }

    /**
     * 内容的总宽度, 滚到它的末尾即到底
     */
    public void setmTotalX(int totalX) {
        // A value of 0 or less makes onScrollChanged use the container's width alone.
        mTotalX = totalX;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
        }
        if (onScrollListener != null) {
            // Called for every event, including the down itself with offsets 0 and 0, and before
            // super so the listener sees the event before the scroll view handles it.
            onScrollListener.onScrollOrientationChange(ev.getX() - downX, ev.getY() - downY, ev);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // The end is the smaller of mTotalX and the content width. Example: mTotalX 800, content
        // 1000 and a viewport of 400 reach it once l is at least 400.
        int total = mTotalX > 0 ? Math.min(mTotalX, container.getWidth()) : container.getWidth();
        // Only rightward scrolls count, and onBottom fires on each such step past the threshold,
        // not just once.
        if (onScrollListener != null && l > oldl && l + getWidth() >= total) {
            onScrollListener.onBottom();
        }
    }

    public interface OnScrollListener {
        void onScrollOrientationChange(float x, float y, MotionEvent event);

        void onBottom();
    }
}
