/*
 * Wraps each view of the caller's adapter in a SwipeRow, which lays the content at a horizontal
 * offset with the menu buttons just to its right, so a negative offset slides the menu into view.
 * onInterceptTouchEvent records the down point and the row under it, and claims the gesture once
 * the finger moves sideways past the touch slop and more than vertically. onTouchEvent then drags
 * that row between minus the menu width and 0, and on release snaps it open if more than half the
 * menu shows. mOpenRow holds the open row: a down elsewhere closes it, and so does rebinding that
 * row in getView.
 */
package com.hs.yjseller.view.ISwipeMenuListview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

/**
 * A ListView whose rows slide left under a finger to show the buttons the SwipeMenuCreator made for their view
 * type; tapping a button calls the OnMenuItemClickListener, and the row closes unless it returns true.
 */
public class SwipeMenuListView extends ListView {

    /**
     * position is the row's adapter position and index is the button's place in the menu. Return
     * true to keep the row open after the tap; false lets the list close it.
     */
    public interface OnMenuItemClickListener {
        boolean onMenuItemClick(int position, SwipeMenu menu, int index);
    }

    /**
     * Asked at each down on a row; returning false for that position leaves the row unswipeable
     * for that gesture.
     */
    public interface OnSwipeMenuListener {
        boolean isEnableSwipeMenu(int position);
    }

    private ListAdapter mBaseAdapter;
    private SwipeMenuCreator mMenuCreator;
    private OnMenuItemClickListener mOnMenuItemClickListener;
    private OnSwipeMenuListener mOnSwipeMenuListener;
    /**
     * mSwiping is set from the move that claims a sideways drag until its up or cancel; while it
     * is set, onTouchEvent moves mTouchRow instead of scrolling the list.
     */
    private boolean mEnableSwipeMenu = true, mSwiping;
    /**
     * mTouchRow is the row under the current gesture's down, or null when there is none or it may
     * not swipe; mOpenRow is the row left open, if any.
     */
    private SwipeRow mTouchRow, mOpenRow;
    private float mDownX, mDownY;
    private android.database.DataSetObserver mDataObserver;
    /**
     * Distance in pixels a finger must move before a drag counts as a swipe.
     */
    private final int mTouchSlop;

    public SwipeMenuListView(Context context) {
        this(context, null);
    }

    public SwipeMenuListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setMenuCreator(SwipeMenuCreator menuCreator) {
        mMenuCreator = menuCreator;
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        mOnMenuItemClickListener = listener;
    }

    public void setOnSwipeMenuListener(OnSwipeMenuListener listener) {
        mOnSwipeMenuListener = listener;
    }

    public void setEnableSwipeMenu(boolean enable) {
        mEnableSwipeMenu = enable;
        // Turning swipes off also closes an open row; turning them on only affects gestures from
        // the next down.
        if (!enable) {
            smoothCloseMenu();
        }
    }

    /** The adapter given to setAdapter, without the menu rows wrapped around its views. */
    public ListAdapter getBaseAdapter() {
        return mBaseAdapter;
    }

    public boolean isOpen() {
        return mOpenRow != null;
    }

    public void smoothCloseMenu() {
        // The open row's offset is set straight to 0 and takes effect at its next layout; the row
        // is then forgotten.
        if (mOpenRow != null) {
            mOpenRow.setOffset(0);
            mOpenRow = null;
        }
    }

    @Override
    public void setAdapter(final ListAdapter adapter) {
        // The observer is tied to the previous wrapper; unregistering it stops the old adapter
        // from notifying a wrapper the list no longer uses.
        if (mBaseAdapter != null && mDataObserver != null) {
            mBaseAdapter.unregisterDataSetObserver(mDataObserver);
            mDataObserver = null;
        }
        mBaseAdapter = adapter;
        // A null adapter passes straight through, with no wrapper and no observer.
        super.setAdapter(adapter == null ? null : new BaseAdapter() {
            {
                // Runs when the wrapper is created, before super.setAdapter: the caller's change
                // notices are forwarded to the wrapper, which is what the ListView observes.
                mDataObserver = new android.database.DataSetObserver() {
                    @Override
                    public void onChanged() {
                        notifyDataSetChanged();
                    }

                    @Override
                    public void onInvalidated() {
                        notifyDataSetInvalidated();
                    }
                };
                adapter.registerDataSetObserver(mDataObserver);
            }

            public int getCount() {
                return adapter.getCount();
            }

            public Object getItem(int position) {
                return adapter.getItem(position);
            }

            public long getItemId(int position) {
                return adapter.getItemId(position);
            }

            @Override
            public int getViewTypeCount() {
                // View types come from the caller's adapter, so the ListView recycles rows only
                // within one type, and each recycled row keeps a menu built for that type.
                return adapter.getViewTypeCount();
            }

            @Override
            public int getItemViewType(int position) {
                return adapter.getItemViewType(position);
            }

            @Override
            public boolean isEnabled(int position) {
                return adapter.isEnabled(position);
            }

            @Override
            public boolean hasStableIds() {
                return adapter.hasStableIds();
            }

            public View getView(int position, View convertView, ViewGroup parent) {
                SwipeRow row = convertView instanceof SwipeRow ? (SwipeRow) convertView : null;
                // The caller's adapter gets the row's old content to recycle; if it returns a
                // different view, a new SwipeRow is built, menu and all, since a row's content is
                // final.
                View content = adapter.getView(position, row == null ? null : row.mContent, parent);
                if (row == null || row.mContent != content) {
                    row = new SwipeRow(getContext(), content, adapter.getItemViewType(position));
                }
                // Refreshed on every bind so a menu tap reports the row's current position.
                row.mPosition = position;
                // A rebound row always comes back closed; if it was the open one, no row is left
                // open.
                if (row == mOpenRow) {
                    mOpenRow = null;
                }
                row.setOffset(0);
                return row;
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            mDownX = ev.getX();
            mDownY = ev.getY();
            mSwiping = false;
            // pointToPosition counts from the start of the adapter, so the first visible position
            // is subtracted to find the child; -1 (no row under the finger) leaves mTouchRow null.
            int position = pointToPosition((int) ev.getX(), (int) ev.getY());
            View child = position < 0 ? null : getChildAt(position - getFirstVisiblePosition());
            mTouchRow = child instanceof SwipeRow ? (SwipeRow) child : null;
            // A down anywhere away from the open row, including on no row, closes it and is
            // intercepted, so the rows' own views get none of this gesture.
            if (mOpenRow != null && mOpenRow != mTouchRow) {
                smoothCloseMenu();
                return true;
            }
            // Rows that may not swipe: swipes switched off, a menu of width 0 (no items, or items
            // without width), or the listener's veto for this position.
            if (mTouchRow != null && (!mEnableSwipeMenu || mTouchRow.mMenuWidth == 0
                    || (mOnSwipeMenuListener != null && !mOnSwipeMenuListener.isEnableSwipeMenu(position)))) {
                mTouchRow = null;
            }
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE && mTouchRow != null
                && Math.abs(ev.getX() - mDownX) > mTouchSlop && Math.abs(ev.getX() - mDownX) > Math.abs(ev.getY() - mDownY)) {
            // Reached on a move past the slop that is more sideways than vertical; e.g. with slop
            // 16, dx 20 and dy 10 claims it, while dx 20 and dy 25 leaves it to the list.
            mSwiping = true;
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // The same test for gestures the list already handles itself, where onInterceptTouchEvent
        // is no longer asked; the list first gets a cancel so its scroll or press state ends, then
        // the drag goes to the row.
        if (ev.getAction() == MotionEvent.ACTION_MOVE && mTouchRow != null && !mSwiping
                && Math.abs(ev.getX() - mDownX) > mTouchSlop && Math.abs(ev.getX() - mDownX) > Math.abs(ev.getY() - mDownY)) {
            mSwiping = true;
            MotionEvent cancel = MotionEvent.obtain(ev);
            cancel.setAction(MotionEvent.ACTION_CANCEL);
            super.onTouchEvent(cancel);
            cancel.recycle();
        }
        if (!mSwiping) {
            return super.onTouchEvent(ev);
        }
        // A drag starts from where the row rests: minus the menu width for the open row, 0 for a
        // closed one.
        int start = mTouchRow == mOpenRow ? -mTouchRow.mMenuWidth : 0;
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                // Clamped to between minus the menu width and 0; e.g. with a 200-pixel menu on a
                // closed row, a finger 150 left gives -150, 300 left gives -200, and any move
                // right gives 0.
                mTouchRow.setOffset((int) Math.max(-mTouchRow.mMenuWidth, Math.min(0, start + ev.getX() - mDownX)));
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Open when more than half the menu shows: with width 200, offset -101 opens and
                // -100 closes.
                boolean open = -mTouchRow.mOffset > mTouchRow.mMenuWidth / 2;
                mTouchRow.setOffset(open ? -mTouchRow.mMenuWidth : 0);
                // Opening this row replaces mOpenRow; any row open elsewhere was already closed at
                // the down.
                mOpenRow = open ? mTouchRow : null;
                mSwiping = false;
                break;
        }
        // The whole drag is consumed, so the list neither scrolls nor clicks during it.
        return true;
    }

    /** A row: the adapter's view, and the menu to its right that slides in with it. */
    private class SwipeRow extends ViewGroup {
        final View mContent;
        final LinearLayout mMenuView;
        final SwipeMenu mMenu;
        /**
         * mOffset is the content's left edge, from 0 (closed) down to minus mMenuWidth (open);
         * mMenuWidth is the sum of the item widths.
         */
        int mPosition, mOffset, mMenuWidth;

        SwipeRow(Context context, View content, int viewType) {
            super(context);
            mContent = content;
            mMenu = new SwipeMenu(context, viewType);
            // Without a creator the menu stays empty, mMenuWidth stays 0 and the row never swipes.
            if (mMenuCreator != null) {
                mMenuCreator.create(mMenu);
            }
            mMenuView = new LinearLayout(context);
            for (int i = 0; i < mMenu.mItems.size(); i++) {
                // Each button keeps its own index for the listener; mPosition is read at tap time,
                // so it reflects the latest bind.
                final int index = i;
                SwipeMenuItem item = mMenu.mItems.get(i);
                TextView button = new TextView(context);
                button.setGravity(Gravity.CENTER);
                button.setText(item.title);
                button.setTextColor(item.titleColor);
                if (item.titleSize > 0) {
                    button.setTextSize(TypedValue.COMPLEX_UNIT_SP, item.titleSize);
                }
                if (item.icon != 0) {
                    button.setCompoundDrawablesWithIntrinsicBounds(0, item.icon, 0, 0);
                }
                button.setBackgroundDrawable(item.background);
                button.setOnClickListener(new OnClickListener() {
                    public void onClick(View v) {
                        if (mOnMenuItemClickListener == null
                                || !mOnMenuItemClickListener.onMenuItemClick(mPosition, mMenu, index)) {
                            smoothCloseMenu();
                        }
                    }
                });
                // Each button is exactly its item's width and fills the row's height.
                mMenuView.addView(button, new LinearLayout.LayoutParams(item.width, LayoutParams.MATCH_PARENT));
                mMenuWidth += item.width;
            }
            addView(content);
            addView(mMenuView);
        }

        void setOffset(int offset) {
            mOffset = offset;
            requestLayout();
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            // The content gets the row's full width and its own height, wrapping when it has no
            // layout params; the menu then gets exactly the menu width at the content's height,
            // and the row is as tall as the content.
            mContent.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    getChildMeasureSpec(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), 0,
                            mContent.getLayoutParams() == null ? LayoutParams.WRAP_CONTENT : mContent.getLayoutParams().height));
            int height = mContent.getMeasuredHeight();
            mMenuView.measure(MeasureSpec.makeMeasureSpec(mMenuWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
            setMeasuredDimension(width, height);
        }

        @Override
        protected void onLayout(boolean changed, int l, int t, int r, int b) {
            int width = r - l;
            // The menu sits right of the content, past the row's right edge while mOffset is 0;
            // e.g. width 720, menu 200, offset -200 puts the content at -200..520 and the menu at
            // 520..720.
            mContent.layout(mOffset, 0, mOffset + width, b - t);
            mMenuView.layout(mOffset + width, 0, mOffset + width + mMenuWidth, b - t);
        }
    }
}
