/*
 * A flow layout. onMeasure and onLayout walk the visible children in the same order with the same
 * wrap rule, so the rows measured are the rows placed. A child starts a new row when the current
 * row already holds a child and the child would pass the right edge; GONE children take no space.
 * The addDefaultTxtView overloads build single-line centred TextView cells with this view as their
 * click listener, and onClick hands the cell's tag to the OnItemClickListener.
 */
package com.hs.yjseller.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Lays its children out left to right and wraps to a new row when a row is full, with the given
 * horizontal and vertical spaces. addDefaultTxtView adds a text cell (with a bordered background
 * when drawBorder is set) whose clicks go to the OnItemClickListener with the cell's tag.
 */
public class AutoWrapView extends ViewGroup implements View.OnClickListener {
    /**
     * Gap in px added after every child in a row. It counts in the next child's wrap test and is
     * not trimmed at a row's end.
     */
    private int horizontalSpaceMargin;
    /**
     * Gap in px between rows.
     */
    private int verticalSpaceMargin;
    /**
     * Read only when a cell is added, so changing it does not restyle existing cells.
     */
    private boolean drawBorder;
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, Object tag);
    }

    public AutoWrapView(Context context) {
        this(context, null);
    }

    public AutoWrapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHorizontalSpaceMargin(int horizontalSpaceMargin) {
        this.horizontalSpaceMargin = horizontalSpaceMargin;
        requestLayout();
    }

    public void setVerticalSpaceMargin(int verticalSpaceMargin) {
        this.verticalSpaceMargin = verticalSpaceMargin;
        requestLayout();
    }

    public void setDrawBorder(boolean drawBorder) {
        this.drawBorder = drawBorder;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public TextView addDefaultTxtView(Object tag, String txt, int textSizePx, int textColor, Drawable bg) {
        // An index of -1 appends at the end; a border colour of 0 is fully transparent.
        return addDefaultTxtView(-1, tag, txt, textSizePx, textColor, bg, 0);
    }

    public TextView addDefaultTxtView(Object tag, String txt, int textSizePx, int textColor, int bgResId) {
        return addDefaultTxtView(-1, tag, txt, textSizePx, textColor, bgResId);
    }

    public TextView addDefaultTxtView(int index, Object tag, String txt, int textSizePx, int textColor, int bgResId) {
        return addDefaultTxtView(index, tag, txt, textSizePx, textColor, getResources().getDrawable(bgResId), 0);
    }

    public TextView addDefaultTxtView(int index, Object tag, String txt, float textSizePx, int textColor, Drawable bg, int borderColor) {
        TextView txtView = new TextView(getContext());
        txtView.setText(txt);
        txtView.setTag(tag);
        txtView.setGravity(Gravity.CENTER);
        txtView.setSingleLine(true);
        txtView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizePx);
        txtView.setTextColor(textColor);
        // Padding of 10 by 5 dp converted to px; at density 2 that is 20 by 10 px.
        int padH = (int) (10 * getResources().getDisplayMetrics().density);
        int padV = (int) (5 * getResources().getDisplayMetrics().density);
        txtView.setPadding(padH, padV, padH, padV);
        if (bg == null && drawBorder) {
            // With drawBorder and no background, a plain GradientDrawable is created so that a
            // stroke can be drawn.
            bg = new GradientDrawable();
        }
        if (bg != null) {
            txtView.setBackgroundDrawable(bg);
        }
        if (drawBorder) {
            // Only GradientDrawable backgrounds take the border; changeBorderColor leaves any
            // other background as it is.
            changeBorderColor(txtView, borderColor);
        }
        txtView.setOnClickListener(this);
        addView(txtView, index);
        return txtView;
    }

    public void changeBorderColor(TextView txtView, int borderColor) {
        if (txtView.getBackground() instanceof GradientDrawable) {
            // mutate, so the corner and stroke change only this cell's drawable and not others
            // loaded from the same resource.
            GradientDrawable drawable = (GradientDrawable) txtView.getBackground().mutate();
            drawable.setCornerRadius(3 * getResources().getDisplayMetrics().density);
            // Stroke width is the density truncated to an int, at least 1 px: density 1.5 gives 1
            // px, density 3 gives 3 px.
            drawable.setStroke(Math.max(1, (int) getResources().getDisplayMetrics().density), borderColor);
        }
    }

    /**
     * Fires for cells made by addDefaultTxtView, and for other children only if they were given
     * this view as their listener.
     */
    @Override
    public void onClick(View v) {
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(v, v.getTag());
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width left for children inside the padding. With an UNSPECIFIED spec this may be 0, and
        // then every child after the first goes on its own row.
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int x = 0;
        int y = 0;
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // measureChild subtracts this view's padding from the parent spec before measuring the
            // child.
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            // The x > 0 test keeps a child wider than the row in the first slot of its row,
            // instead of leaving an empty row above it.
            if (x > 0 && x + child.getMeasuredWidth() > maxWidth) {
                x = 0;
                // Example: maxWidth 300, gap 10, children 120, 120 and 100 wide: x goes 0, 130,
                // 260; since 260 + 100 > 300, the third child starts the second row.
                y += rowHeight + verticalSpaceMargin;
                rowHeight = 0;
            }
            x += child.getMeasuredWidth() + horizontalSpaceMargin;
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
        // Top of the last row plus its tallest child plus vertical padding; with no visible
        // children this is only the padding.
        int height = y + rowHeight + getPaddingTop() + getPaddingBottom();
        // Width always takes the spec's size. Height is resolved against the spec: EXACTLY
        // replaces it and AT_MOST caps it.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Right limit in this view's own coordinates, matching onMeasure's maxWidth once padding
        // is added back.
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int w = child.getMeasuredWidth();
            // Same wrap rule as onMeasure, with x offset by the left padding.
            if (x > getPaddingLeft() && x + w > maxRight) {
                x = getPaddingLeft();
                y += rowHeight + verticalSpaceMargin;
                rowHeight = 0;
            }
            child.layout(x, y, x + w, y + child.getMeasuredHeight());
            x += w + horizontalSpaceMargin;
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
    }
}
