/*
 * Tick handler for ScrollViewContainerNew's timer, one call per message from
 * ScrollViewContainerNewTimerTask. While mMoveLen is non-zero, state 0 lowers mMoveLen by 6.5 per
 * tick toward -mViewHeight and ends on view index 1. State 1 raises it toward 0 and ends on index
 * 0. State 2 jumps to 0, and any other state stops the timer. Each finished move notifies
 * onMoveChangedListenre with the finishing state, then sets state 3.
 */
package com.hs.yjseller.view;

import android.os.Handler;
import android.os.Message;

class ScrollViewContainerNewHandler extends Handler {

    final ScrollViewContainerNew scrollViewContainerNew;

    ScrollViewContainerNewHandler(ScrollViewContainerNew scrollViewContainerNew) {
        super();
        this.scrollViewContainerNew = scrollViewContainerNew;
    }

    @Override
    public void handleMessage(Message msg) {
        if (scrollViewContainerNew.mMoveLen != 0) {
            if (scrollViewContainerNew.state == 0) {
                scrollViewContainerNew.mMoveLen -= 6.5;// 回弹速度
                // With mViewHeight 800, ticks from -795 give -801.5, which is clamped to -800, so
                // the offset stops at exactly one view height.
                if (scrollViewContainerNew.mMoveLen <= -scrollViewContainerNew.mViewHeight) {
                    if (scrollViewContainerNew.onMoveChangedListenre != null) {
                        scrollViewContainerNew.onMoveChangedListenre.onChanged(scrollViewContainerNew.state);
                    }
                    scrollViewContainerNew.mMoveLen = -scrollViewContainerNew.mViewHeight;

                    scrollViewContainerNew.state = 3;
                    scrollViewContainerNew.mCurrentViewIndex = 1;
                    // On reaching the bottom view, a context that implements
                    // TextWebView$WebScrollTopListener is told OnWebViewScroll(false).
                    if (scrollViewContainerNew.getContext() instanceof TextWebView$WebScrollTopListener && scrollViewContainerNew.getContext() != null) {
                        TextWebView$WebScrollTopListener webScrollTopListener = (TextWebView$WebScrollTopListener) scrollViewContainerNew.getContext();
                        webScrollTopListener.OnWebViewScroll(false);
                    }
                }
            } else if (scrollViewContainerNew.state == 1) {
                scrollViewContainerNew.mMoveLen += 6.5;// 回弹速度
                if (scrollViewContainerNew.mMoveLen >= 0) {
                    if (scrollViewContainerNew.onMoveChangedListenre != null) {
                        scrollViewContainerNew.onMoveChangedListenre.onChanged(scrollViewContainerNew.state);
                    }

                    scrollViewContainerNew.mMoveLen = 0;
                    scrollViewContainerNew.state = 3;
                    scrollViewContainerNew.mCurrentViewIndex = 0;
                }
            } else if (scrollViewContainerNew.state == 2) {
                // Unlike ScrollViewContainerHandler, state 2 here does not scroll the top view; it
                // only resets the offset and the index.
                if (scrollViewContainerNew.onMoveChangedListenre != null) {
                    scrollViewContainerNew.onMoveChangedListenre.onChanged(scrollViewContainerNew.state);
                }

                scrollViewContainerNew.mMoveLen = 0;
                scrollViewContainerNew.state = 3;
                scrollViewContainerNew.mCurrentViewIndex = 0;
            } else {
                // This branch runs when state is 3 and mMoveLen is non-zero, as after a finished
                // state 0 move, and it ends the periodic ticks.
                scrollViewContainerNew.mTimer.stop();
            }
        }
        // A layout pass is requested on every tick, whether or not mMoveLen changed.
        scrollViewContainerNew.requestLayout();
    }
}
