package com.hs.yjseller.view.staggeredGridView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.hs.yjseller.view.HeaderGridView;

/**
 * The goods grid of the search and shop pages: one or two columns with a margin between items, full-width
 * header and footer rows.
 */
public class StaggeredGridView extends HeaderGridView {

    private int mColumnCountPortrait = 2;

    public StaggeredGridView(Context context) {
        this(context, null);
    }

    public StaggeredGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setNumColumns(mColumnCountPortrait);
    }

    /** A header that grows or shrinks lays the cells again below it (the blank cells of its row kept its old height). */
    @Override
    public void addHeaderView(View view) {
        super.addHeaderView(view);
        view.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
            if (bottom - top != oldBottom - oldTop) {
                post(this::invalidateViews);
            }
        });
    }

    public void setColumnCount(int columnCount) {
        mColumnCountPortrait = columnCount;
        setNumColumns(columnCount);
    }

    public void setItemMargin(int margin) {
        setHorizontalSpacing(margin);
        setVerticalSpacing(margin);
    }

    public void setColumnCountAndItemMargin(int columnCount, int margin) {
        setItemMargin(margin);
        setColumnCount(columnCount);
    }

    public int getmColumnCountPortrait() {
        return mColumnCountPortrait;
    }

    /** Stops a fling in progress. */
    public void stopFlingRunnable() {
        smoothScrollBy(0, 0);
    }

    public void scrollToPositionWithAnim(int position) {
        smoothScrollToPosition(position);
    }
}
