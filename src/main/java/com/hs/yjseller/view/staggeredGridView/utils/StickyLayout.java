/*
 * Collapses and expands a header by changing its layout height with vertical drags, between 0 and
 * the height it was first measured at. The header is found by id on the first move that needs it,
 * and its measured height at that moment becomes the full height, so it must be measured by then.
 * onInterceptTouchEvent takes a drag from the children only when it can change the header.
 * onTouchEvent then adds each move to the header height, scrolls the content view to match and
 * reports the move to StickyScroll.
 */
package com.hs.yjseller.view.staggeredGridView.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.hs.yjseller.R;

/**
 * 头部可收起的布局: 内容上滑时先收起头部 (layout_sticky_header), 头部收尽后内容再自己滚动;
 * 内容滚到顶 (OnGiveUpTouchEventListener 判定) 后下拉再展开头部。
 * 盖在头部上的内容 (sticky_content) 随头部高度下移, 始终紧接在头部之下。
 */
public class StickyLayout extends LinearLayout {

    private View mHeader;
    private int mOriginalHeaderHeight;
    private int mHeaderHeight;
    private float mLastX, mLastY;
    private OnGiveUpTouchEventListener mGiveUpTouchEventListener;
    private StickyScroll stickyScroll;

    public StickyLayout(Context context) {
        super(context);
    }

    public StickyLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnGiveUpTouchEventListener(OnGiveUpTouchEventListener l) {
        mGiveUpTouchEventListener = l;
    }

    public void setStickyScroll(StickyScroll stickyScroll) {
        this.stickyScroll = stickyScroll;
    }

    public int getHeaderHeight() {
        return mHeaderHeight;
    }

    /**
     * While the header isn't found, the lookup is tried again on the next move. Once it is found,
     * its height at that moment is kept, so a header measured at 0 leaves all header handling off.
     */
    private boolean initHeader() {
        if (mHeader == null) {
            mHeader = findViewById(R.id.layout_sticky_header);
            if (mHeader != null) {
                mOriginalHeaderHeight = mHeader.getMeasuredHeight();
                mHeaderHeight = mOriginalHeaderHeight;
            }
        }
        return mHeader != null && mOriginalHeaderHeight > 0;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        float x = ev.getX(), y = ev.getY();
        boolean intercept = false;
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastX = x;
                mLastY = y;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = x - mLastX, dy = y - mLastY;
                // Only a mostly vertical move of more than 8 px counts, so taps and sideways
                // swipes reach the children.
                if (initHeader() && Math.abs(dy) > Math.abs(dx) && Math.abs(dy) > 8) {
                    // Up collapses while any header is left. Down expands only while the header is
                    // partly collapsed and the listener says the content gives up the touch, so
                    // with no listener it never expands.
                    if (dy < 0 && mHeaderHeight > 0) {
                        intercept = true;
                    } else if (dy > 0 && mHeaderHeight < mOriginalHeaderHeight && mGiveUpTouchEventListener != null
                            && mGiveUpTouchEventListener.giveUpTouchEvent(ev)) {
                        intercept = true;
                    }
                }
                break;
        }
        if (intercept) {
            // Reset so onTouchEvent measures from here; the distance already moved is not applied.
            mLastY = y;
        }
        return intercept;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float y = event.getY();
        if (event.getAction() == MotionEvent.ACTION_MOVE && initHeader()) {
            float dy = y - mLastY;
            // The finger's movement is added to the height: dragging up 30 px from 200 gives 170,
            // held between 0 and the full height.
            setHeaderHeight((int) (mHeaderHeight + dy));
            if (stickyScroll != null) {
                // The sign is flipped so a collapse reports a positive value. The raw movement is
                // passed even when the height was already at its limit.
                stickyScroll.onScroll(-dy);
            }
        }
        // Updated on every event, so the next move is measured from this one.
        mLastY = y;
        return true;
    }

    private void setHeaderHeight(int height) {
        mHeaderHeight = Math.max(0, Math.min(mOriginalHeaderHeight, height));
        mHeader.getLayoutParams().height = mHeaderHeight;
        mHeader.requestLayout();
        View content = findViewById(R.id.sticky_content);
        if (content != null) {
            // Scrolling to a negative y draws the content lower by the header height, e.g. 170 px
            // lower for a 170 px header.
            content.scrollTo(0, -mHeaderHeight);
        }
    }

    public interface OnGiveUpTouchEventListener {
        boolean giveUpTouchEvent(MotionEvent event);
    }

    /**
     * 头部随手指伸缩时的回调, dy 为正表示收起
     */
    public interface StickyScroll {
        void onScroll(float dy);
    }
}
