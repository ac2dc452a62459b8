/*
 * Adds header and footer rows to a GridView by wrapping the caller's adapter in HeaderAdapter.
 * HeaderAdapter pads the cell sequence so that each header and footer takes a full row: the first
 * cell holds the view and the rest are blank fillers. Header and footer views sit in a FrameLayout
 * that is forced to the grid's inner width, so they span every column from the first cell. Changes
 * to headers, footers, the column count or the wrapped data all refresh the grid, and item clicks
 * are translated back to the wrapped adapter's positions.
 */
package com.hs.yjseller.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A GridView with full-width header rows above the items and footer rows below them.
 */
public class HeaderGridView extends GridView {

    /**
     * These lists hold the FrameLayout wrappers, not the caller's views; removeHeaderView finds a
     * caller's view as child 0 of a wrapper.
     */
    private final List<View> mHeaders = new ArrayList<View>();
    private final List<View> mFooters = new ArrayList<View>();
    private HeaderAdapter mHeaderAdapter;

    public HeaderGridView(Context context) {
        super(context);
    }

    public HeaderGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Counts are computed live from the lists, so a header added before setAdapter is picked up
     * when the adapter is built, and one added after shows through changed().
     */
    public void addHeaderView(View view) {
        mHeaders.add(wrap(view));
        changed();
    }

    public void addFooterView(View view) {
        mFooters.add(wrap(view));
        changed();
    }

    public boolean removeHeaderView(View view) {
        for (View header : mHeaders) {
            if (((ViewGroup) header).getChildAt(0) == view) {
                // Returning right after removing keeps the loop from going on over the modified
                // list.
                mHeaders.remove(header);
                ((ViewGroup) header).removeView(view);
                changed();
                return true;
            }
        }
        return false;
    }

    public int getHeaderViewsCount() {
        return mHeaders.size();
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // The old wrapped adapter is unregistered so its data changes stop refreshing this grid.
        if (mHeaderAdapter != null) {
            mHeaderAdapter.mAdapter.unregisterDataSetObserver(mHeaderAdapter.mObserver);
        }
        mHeaderAdapter = adapter == null ? null : new HeaderAdapter(adapter);
        super.setAdapter(mHeaderAdapter);
    }

    @Override
    public void setNumColumns(int numColumns) {
        super.setNumColumns(numColumns);
        // Cell counts depend on the column count, so the adapter is refreshed when it changes.
        changed();
    }

    /** A tapped cell hands on the adapter's position of its item (the header rows' cells not counted), as callers read it. */
    @Override
    public boolean performItemClick(View view, int position, long id) {
        // Example: 2 columns and 1 header, so tapping the first item at grid position 2 reports 2
        // - 2 = 0 to the listener.
        return super.performItemClick(view, mHeaderAdapter == null ? position : mHeaderAdapter.itemPosition(position), id);
    }

    private void changed() {
        if (mHeaderAdapter != null) {
            mHeaderAdapter.notifyDataSetChanged();
        }
    }

    private View wrap(View view) {
        FrameLayout row = new FrameLayout(getContext()) {
            @Override
            protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                // The wrapper ignores the cell width it is offered and takes the grid's last
                // measured width minus its padding, exactly.
                int width = HeaderGridView.this.getMeasuredWidth() - HeaderGridView.this.getPaddingLeft()
                        - HeaderGridView.this.getPaddingRight();
                super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), heightMeasureSpec);
            }
        };
        // A view can have only one parent, and addView would throw if the view were still attached
        // elsewhere.
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        row.addView(view);
        return row;
    }

    private int columns() {
        // Clamped to at least 1 so the divisions and multiplications by the column count stay
        // valid.
        return Math.max(getNumColumns(), 1);
    }

    /** Each header or footer takes a whole row: its own cell, then invisible cells of its height. */
    private class HeaderAdapter extends BaseAdapter {
        final ListAdapter mAdapter;
        DataSetObserver mObserver;
        private View lastItemView;

        HeaderAdapter(ListAdapter adapter) {
            mAdapter = adapter;
            adapter.registerDataSetObserver(mObserver = new DataSetObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onInvalidated() {
                    notifyDataSetInvalidated();
                }
            });
        }

        private int itemCells() {
            int count = mAdapter.getCount(), cols = columns();
            // With footers, item cells are rounded up to whole rows so footers start at the first
            // column. Example: 7 items in 3 columns gives (7 + 2) / 3 * 3 = 9 cells, two of them
            // blank; without footers there is no padding.
            return mFooters.isEmpty() ? count : (count + cols - 1) / cols * cols;
        }

        public int getCount() {
            // Example: 1 header, 1 footer, 3 columns and 7 items give 2 * 3 + 9 = 15 cells.
            return (mHeaders.size() + mFooters.size()) * columns() + itemCells();
        }

        @Override
        public boolean isEmpty() {
            // Emptiness follows only the wrapped adapter, so a grid with headers but no items
            // reports itself empty.
            return mAdapter.isEmpty();
        }

        /** The header or footer whose row holds this cell, or null for an item cell. */
        private View fixedView(int position) {
            // Example with 3 columns, 1 header and 9 item cells: positions 0 to 2 map to header 0,
            // 3 to 11 are item cells, and 12 to 14 give (12 - 3 - 9) / 3 = 0, so footer 0.
            int cols = columns(), headerCells = mHeaders.size() * cols;
            if (position < headerCells) {
                return mHeaders.get(position / cols);
            }
            int footerPosition = position - headerCells - itemCells();
            return footerPosition >= 0 ? mFooters.get(footerPosition / cols) : null;
        }

        private int itemPosition(int position) {
            // Filler cells after the last item give positions at or past the item count, so every
            // caller also checks against getCount.
            return position - mHeaders.size() * columns();
        }

        public Object getItem(int position) {
            int item = itemPosition(position);
            return fixedView(position) == null && item < mAdapter.getCount() ? mAdapter.getItem(item) : null;
        }

        public long getItemId(int position) {
            int item = itemPosition(position);
            return fixedView(position) == null && item < mAdapter.getCount() ? mAdapter.getItemId(item) : -1;
        }

        @Override
        public boolean hasStableIds() {
            return mAdapter.hasStableIds();
        }

        @Override
        public boolean isEnabled(int position) {
            int item = itemPosition(position);
            return fixedView(position) == null && item < mAdapter.getCount() && mAdapter.isEnabled(item);
        }

        @Override
        public boolean areAllItemsEnabled() {
            // false because header, footer and filler cells are all disabled.
            return false;
        }

        @Override
        public int getViewTypeCount() {
            // Fixed and filler cells report IGNORE_ITEM_VIEW_TYPE and are not recycled, so only
            // the wrapped adapter's types need counting.
            return mAdapter.getViewTypeCount();
        }

        @Override
        public int getItemViewType(int position) {
            int item = itemPosition(position);
            return fixedView(position) == null && item < mAdapter.getCount()
                    ? mAdapter.getItemViewType(item) : IGNORE_ITEM_VIEW_TYPE;
        }

        public View getView(int position, View convertView, ViewGroup parent) {
            View fixed = fixedView(position);
            int item = itemPosition(position);
            // Only the first cell of a fixed row returns the wrapper itself, with no convertView
            // reuse.
            if (fixed != null && position % columns() == 0) {
                return fixed;
            }
            if (fixed == null && item < mAdapter.getCount()) {
                // The last item view built is kept so fillers after the items can copy its height.
                return lastItemView = mAdapter.getView(item, convertView, parent);
            }
            // A new blank is made on each call; fillers in a header or footer row copy the
            // wrapper's laid-out height, which is 0 before its first layout.
            View blank = new View(getContext());
            blank.setVisibility(INVISIBLE);
            // a grid lays the next row under a row's last cell: a blank after the last item takes the items' height
            blank.setMinimumHeight(fixed != null ? fixed.getHeight() : lastItemView == null ? 0 : lastItemView.getMeasuredHeight());
            return blank;
        }
    }
}
