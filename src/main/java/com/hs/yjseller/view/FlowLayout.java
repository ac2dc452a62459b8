/*
 * Arranges its children in rows from left to right and wraps to a new row when the next child
 * would pass the right padding, with adjustable gaps between children and between rows. Measuring
 * and placing go through the same routine, layoutChildren. onMeasure runs it to measure each child
 * and add up the height, and onLayout runs it again with the measured sizes to place them. For the
 * same width, both passes therefore break the lines at the same children. The nested LayoutParams
 * type is what the view accepts, creates and converts other params into.
 */
package com.hs.yjseller.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays its children out left to right, starting a new line where the next one does not fit.
 */
public class FlowLayout extends ViewGroup {

    public static class LayoutParams extends ViewGroup.LayoutParams {
        public LayoutParams(int width, int height) {
            super(width, height);
        }
    }

    /**
     * Gaps in pixels: the horizontal one is added after every child, the vertical one only between
     * lines.
     */
    private int horizontalSpacing, verticalSpacing;

    public FlowLayout(Context context) {
        super(context);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * requestLayout makes the new gap count on the next measure and layout pass.
     */
    public void setHorizontalSpacing(int spacing) {
        horizontalSpacing = spacing;
        requestLayout();
    }

    public void setVerticalSpacing(int spacing) {
        verticalSpacing = spacing;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = layoutChildren(widthMeasureSpec, heightMeasureSpec, false, width);
        // resolveSize keeps the content height under an EXACTLY or AT_MOST height spec.
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // In the placing pass the specs are ignored because children are not measured again; only
        // the view's own width decides the line breaks.
        layoutChildren(0, 0, true, r - l);
    }

    /** Measures (or places) the children line by line and returns the height they take. */
    private int layoutChildren(int widthMeasureSpec, int heightMeasureSpec, boolean place, int width) {
        int x = getPaddingLeft(), y = getPaddingTop(), lineHeight = 0, right = width - getPaddingRight();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            if (!place) {
                measureChild(child, widthMeasureSpec, heightMeasureSpec);
            }
            // A child wraps when its right edge would pass the padding, but never when it already
            // starts a line, so a child wider than the row gets a line to itself. Example: right
            // 300, x 250, child width 80 gives 330 > 300, so x returns to the left padding and y
            // grows by the line height plus the vertical gap.
            if (x + child.getMeasuredWidth() > right && x > getPaddingLeft()) {
                x = getPaddingLeft();
                y += lineHeight + verticalSpacing;
                lineHeight = 0;
            }
            if (place) {
                child.layout(x, y, x + child.getMeasuredWidth(), y + child.getMeasuredHeight());
            }
            // x keeps the trailing gap, so the next child's fit test includes the spacing before
            // it.
            x += child.getMeasuredWidth() + horizontalSpacing;
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
        }
        // Height is the top of the last line plus its tallest child plus bottom padding; with no
        // visible child it is just the top and bottom padding.
        return y + lineHeight + getPaddingBottom();
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        // Foreign params fail this check and are converted by generateLayoutParams, which keeps
        // only width and height.
        return p instanceof LayoutParams;
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new LayoutParams(p.width, p.height);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        // layout_width and layout_height are read from the XML attributes through the base params
        // constructor.
        ViewGroup.LayoutParams p = new ViewGroup.LayoutParams(getContext(), attrs);
        return new LayoutParams(p.width, p.height);
    }
}
