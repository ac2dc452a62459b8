/*
 * On each draw, after the rows, walks back from the first visible position to the nearest pinned
 * row. It builds or reuses that row's view at the list's inner width and paints it at the top,
 * shifted up when the next pinned row below comes within its height.
 */
package com.hs.yjseller.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * A ListView that keeps the section row of the first visible item drawn at its top; the next section row pushes
 * it up as it arrives.
 */
public class PinnedSectionListView extends ListView {

    public interface PinnedSectionListAdapter extends ListAdapter {
        boolean isItemViewTypePinned(int viewType);

        boolean isStratTimer(View view);
    }

    private View mPinnedView;
    private int mPinnedPosition = -1;
    private boolean mNotRecycle;

    public PinnedSectionListView(Context context) {
        super(context);
    }

    public PinnedSectionListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** When set, the pinned row is built anew from the adapter each time rather than reused. */
    public void setNotRecycle(boolean notRecycle) {
        mNotRecycle = notRecycle;
    }

    private boolean isPinned(ListAdapter adapter, int position) {
        // ListView wraps its adapter once header or footer views are added, so the pinned check
        // asks the inner adapter. The view type comes from the outer adapter, where header and
        // footer rows have negative types and are never pinned.
        ListAdapter sections = adapter instanceof android.widget.WrapperListAdapter
                ? ((android.widget.WrapperListAdapter) adapter).getWrappedAdapter() : adapter;
        int type = adapter.getItemViewType(position);
        return sections instanceof PinnedSectionListAdapter && type >= 0
                && ((PinnedSectionListAdapter) sections).isItemViewTypePinned(type);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        ListAdapter adapter = getAdapter();
        int first = getFirstVisiblePosition();
        if (adapter == null || getChildCount() == 0 || first >= adapter.getCount()) {
            return;
        }
        int section = first;
        // Searches back past the first visible row, so the section whose rows fill the screen
        // stays pinned.
        while (section >= 0 && !isPinned(adapter, section)) {
            section--;
        }
        // Nothing is pinned above the first section row, nor while the first visible row is a
        // section row lying fully in view.
        if (section < 0 || (section == first && getChildAt(0).getTop() >= 0)) {
            return;
        }
        if (mPinnedView == null || mNotRecycle || section != mPinnedPosition) {
            mPinnedView = adapter.getView(section, mNotRecycle ? null : mPinnedView, this);
            mPinnedPosition = section;
            // Padding is left out of the width, which matches the shift by the left and top
            // padding when drawing.
            int width = getWidth() - getPaddingLeft() - getPaddingRight();
            mPinnedView.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            mPinnedView.layout(0, 0, width, mPinnedView.getMeasuredHeight());
        }
        int offset = 0;
        for (int i = 1; i < getChildCount(); i++) {
            if (first + i < adapter.getCount() && isPinned(adapter, first + i)) {
                // Example: a pinned view 50 high and a next section row with top 30 give -20; a
                // top of 50 or more keeps the offset at 0.
                offset = Math.min(0, getChildAt(i).getTop() - mPinnedView.getHeight());
                break;
            }
        }
        canvas.save();
        canvas.translate(getPaddingLeft(), getPaddingTop() + offset);
        drawChild(canvas, mPinnedView, getDrawingTime());
        canvas.restore();
    }
}
