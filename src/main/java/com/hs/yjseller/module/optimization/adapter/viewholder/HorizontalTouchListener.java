/*
 * Watches touches on the holder's horizontal scroll view. On ACTION_DOWN it notes the x position
 * and whether the strip is already at its end. On ACTION_UP, if it was at the end and the finger
 * moved left more than 50 dp, it clicks the holder's more view.
 */
package com.hs.yjseller.module.optimization.adapter.viewholder;

import android.view.MotionEvent;
import android.view.View;

import com.hs.yjseller.utils.DisplayUtil;

/**
 * Dragging the goods strip further left once it is scrolled to its end opens the "more" page.
 */
class HorizontalTouchListener implements View.OnTouchListener {
    final HorizontalGoodsViewHolder holder;

    HorizontalTouchListener(HorizontalGoodsViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                holder.mLastMotionX = event.getX();
                holder.isScrollToEnd = isAtEnd();
                break;
            case MotionEvent.ACTION_UP:
                if (holder.isScrollToEnd && holder.mLastMotionX - event.getX() > DisplayUtil.dip2px(holder.context, 50)
                        && holder.moreView != null) {
                    holder.moreView.performClick();
                }
                break;
        }
        // Returning false lets the scroll view keep handling the touch, so normal scrolling still
        // works.
        return false;
    }

    private boolean isAtEnd() {
        // Example: scrollX 600 plus width 400 reaches a content layout 1000 px wide, so the strip
        // counts as at its end.
        return holder.scrollView.getScrollX() + holder.scrollView.getWidth() >= holder.scrollLayout.getWidth();
    }
}
