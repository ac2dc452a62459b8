/*
 * After the rows are drawn, refreshHeader finds the group of the first visible row, builds or
 * reuses that group's view at the list's width and works out how far the next group's row pushes
 * it up. dispatchDraw then paints the header shifted by that amount. onScroll only invalidates, so
 * this runs on every scroll frame.
 */
package com.hs.yjseller.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

/**
 * 组头吸顶的可展开列表: 列表顶部始终画出当前所在组的组头, 下一组的组头到来时把它顶上去
 */
public class PinnedHeaderExpandableListView extends ExpandableListView implements AbsListView.OnScrollListener {

    private View headerView;
    /**
     * -1 means no header has been built yet, so the first refresh always builds one.
     */
    private int headerGroup = -1;
    private int headerOffset;

    public PinnedHeaderExpandableListView(Context context) {
        super(context);
        // The list listens to its own scrolling; a later setOnScrollListener call replaces this,
        // and the header then refreshes only on other redraws.
        setOnScrollListener(this);
    }

    public PinnedHeaderExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnScrollListener(this);
    }

    private void refreshHeader() {
        ExpandableListAdapter adapter = getExpandableListAdapter();
        int first = getFirstVisiblePosition();
        if (adapter == null || getChildCount() == 0 || first == INVALID_POSITION) {
            headerView = null;
            return;
        }
        int group = getPackedPositionGroup(getExpandableListPosition(first));
        if (group < 0) {
            headerView = null;
            return;
        }
        if (group != headerGroup || headerView == null) {
            // The old header view is passed in as convertView, so the adapter may reuse it for the
            // new group.
            headerView = adapter.getGroupView(group, isGroupExpanded(group), headerView, this);
            headerGroup = group;
        }
        headerView.measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        headerView.layout(0, 0, getWidth(), headerView.getMeasuredHeight());
        headerOffset = 0;
        int nextFlat = getFlatListPosition(getPackedPositionForGroup(group + 1));
        int nextIndex = nextFlat - first;
        if (group + 1 < adapter.getGroupCount() && nextIndex >= 0 && nextIndex < getChildCount()) {
            int top = getChildAt(nextIndex).getTop();
            // Example: a header 40 high and a next-group row with top 25 give an offset of -15, so
            // the header is drawn 15 pixels higher; a top of 40 or more leaves the offset at 0.
            if (top < headerView.getMeasuredHeight()) {
                headerOffset = top - headerView.getMeasuredHeight();
            }
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        refreshHeader();
        if (headerView != null) {
            canvas.save();
            canvas.translate(0, headerOffset);
            headerView.draw(canvas);
            canvas.restore();
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        invalidate();
    }
}
