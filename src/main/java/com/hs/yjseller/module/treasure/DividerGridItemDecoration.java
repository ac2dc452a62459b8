/*
 * Reads one divider drawable from the context's theme. It uses that drawable both to reserve space
 * right of and below each item and to paint into that space. Without a themed divider it reserves
 * and draws nothing.
 */
package com.hs.yjseller.module.treasure;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Draws the theme's list divider below and to the right of every grid cell.
 */
class DividerGridItemDecoration extends RecyclerView.ItemDecoration {
    private final Drawable divider;

    DividerGridItemDecoration(Context context) {
        // The TypedArray is recycled at once; only the drawable taken from index 0 is kept.
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.listDivider});
        divider = a.getDrawable(0);
        a.recycle();
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (divider == null) {
            return;
        }
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int left = child.getLeft() - params.leftMargin;
            // The bottom strip spans the child and its side margins plus one divider width, so it
            // also fills the corner under the right strip. Example: a 2×2 divider and a child with
            // left 0, right 100, bottom 50 and no margins give a bottom strip of (0,50)-(102,52)
            // and a right strip of (100,top)-(102,50).
            int right = child.getRight() + params.rightMargin + divider.getIntrinsicWidth();
            int top = child.getBottom() + params.bottomMargin;
            divider.setBounds(left, top, right, top + divider.getIntrinsicHeight());
            divider.draw(c);
            int x = child.getRight() + params.rightMargin;
            divider.setBounds(x, child.getTop() - params.topMargin, x + divider.getIntrinsicWidth(), child.getBottom() + params.bottomMargin);
            divider.draw(c);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (divider != null) {
            // These offsets are the space the two strips are drawn into. They are the same for
            // every item, the last row and column included.
            outRect.set(0, 0, divider.getIntrinsicWidth(), divider.getIntrinsicHeight());
        }
    }
}
