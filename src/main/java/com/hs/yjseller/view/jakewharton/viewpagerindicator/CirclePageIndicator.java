/*
 * Draws its dots four radii apart, centred in the view, and follows the pager's selected page
 * through the page-change listener. The dot count is pageCount when set, otherwise the adapter's
 * count. setCurrentItem moves the pager and updates the filled dot directly.
 */
package com.hs.yjseller.view.jakewharton.viewpagerindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * One dot per page of a ViewPager, the current page's dot filled.
 */
public class CirclePageIndicator extends View implements ViewPager.OnPageChangeListener {

    private final Paint pagePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager viewPager;
    private int currentPage;
    /** The number of dots when set (not negative) by a banner that repeats its pages; else the pager's count. */
    int pageCount = -1;
    /**
     * 3 dp in pixels, e.g. 6 pixels at density 2.
     */
    private final float radius;

    public CirclePageIndicator(Context context) {
        this(context, null);
    }

    public CirclePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        radius = 3 * getResources().getDisplayMetrics().density;
        pagePaint.setColor(0x66ffffff);
        fillPaint.setColor(0xffffffff);
    }

    public void setPageColor(int color) {
        pagePaint.setColor(color);
        invalidate();
    }

    public void setFillColor(int color) {
        fillPaint.setColor(color);
        invalidate();
    }

    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        viewPager.addOnPageChangeListener(this);
        currentPage = viewPager.getCurrentItem();
        requestLayout();
        invalidate();
    }

    public void setCurrentItem(int item) {
        if (viewPager != null) {
            viewPager.setCurrentItem(item);
        }
        // The filled dot is updated here too, so it changes even with no pager attached.
        currentPage = item;
        invalidate();
    }

    private int count() {
        // With pageCount unset and no pager or adapter, the count is 0 and nothing is drawn.
        return pageCount >= 0 ? pageCount : viewPager == null || viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Each dot takes four radii of width, its diameter plus an equal gap. Five dots of radius
        // 6 need 120 pixels plus padding. Height is one diameter plus padding plus 1.
        int width = (int) (count() * radius * 4 + getPaddingLeft() + getPaddingRight());
        int height = (int) (radius * 2 + getPaddingTop() + getPaddingBottom() + 1);
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = count();
        // The first centre is half the spare width plus two radii. Width 200 with five dots of
        // radius 6 gives centres at 52, 76, 100, 124 and 148, an even 52 on each side.
        float start = (getWidth() - count * radius * 4) / 2 + radius * 2, y = getHeight() / 2f;
        for (int i = 0; i < count; i++) {
            // If currentPage is outside 0 to count - 1, every dot uses the page paint.
            canvas.drawCircle(start + i * radius * 4, y, radius, i == currentPage ? fillPaint : pagePaint);
        }
    }

    /**
     * Scroll offsets and scroll state are not used, so the filled dot jumps on selection instead
     * of sliding.
     */
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    /**
     * The pager position is compared with dot indexes as it is.
     */
    public void onPageSelected(int position) {
        currentPage = position;
        invalidate();
    }

    public void onPageScrollStateChanged(int state) {
    }
}
