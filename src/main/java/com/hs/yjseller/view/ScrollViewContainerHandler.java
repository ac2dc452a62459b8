/*
 * Tick handler for ScrollViewContainer's timer, running once for each message
 * ScrollViewContainerTimerTask sends. While mMoveLen is non-zero it advances according to state.
 * State 0 lowers mMoveLen by 6.5 per tick toward -mViewHeight and ends on view index 1. State 1
 * raises it by 6.5 per tick toward 0 and ends on index 0. State 2 jumps straight to 0, and any
 * other state stops the timer. Each finished move notifies onMoveChangedListenre, then sets state
 * 3.
 */
package com.hs.yjseller.view;

import android.os.Handler;
import android.os.Message;
import android.widget.ScrollView;

class ScrollViewContainerHandler extends Handler {

    final ScrollViewContainer scrollViewContainer;

    ScrollViewContainerHandler(ScrollViewContainer scrollViewContainer) {
        super();
        this.scrollViewContainer = scrollViewContainer;
    }

    @Override
    public void handleMessage(Message msg) {
        if (scrollViewContainer.mMoveLen != 0) {
            if (scrollViewContainer.state == 0) {
                scrollViewContainer.mMoveLen -= 6.5;// 回弹速度
                // With mViewHeight 1000, ticks from -990 give -996.5 and then -1003, which is
                // clamped to -1000, so the offset never goes past one full view height.
                if (scrollViewContainer.mMoveLen <= -scrollViewContainer.mViewHeight) {
                    if (scrollViewContainer.onMoveChangedListenre != null) {
                        // The listener receives the finishing state (0, 1 or 2), because state is
                        // set to 3 only after the call.
                        scrollViewContainer.onMoveChangedListenre.onChanged(scrollViewContainer.state);
                    }
                    scrollViewContainer.mMoveLen = -scrollViewContainer.mViewHeight;

                    scrollViewContainer.state = 3;
                    scrollViewContainer.mCurrentViewIndex = 1;
                }
            } else if (scrollViewContainer.state == 1) {
                scrollViewContainer.mMoveLen += 6.5;// 回弹速度
                if (scrollViewContainer.mMoveLen >= 0) {
                    if (scrollViewContainer.onMoveChangedListenre != null) {
                        scrollViewContainer.onMoveChangedListenre.onChanged(scrollViewContainer.state);
                    }

                    scrollViewContainer.mMoveLen = 0;
                    scrollViewContainer.state = 3;
                    scrollViewContainer.mCurrentViewIndex = 0;
                }
            } else if (scrollViewContainer.state == 2) {
                if (scrollViewContainer.topView != null) {
                    // State 2 also scrolls topView back to its beginning before the container
                    // resets to offset 0.
                    scrollViewContainer.topView.fullScroll(ScrollView.FOCUS_UP);
                }

                if (scrollViewContainer.onMoveChangedListenre != null) {
                    scrollViewContainer.onMoveChangedListenre.onChanged(scrollViewContainer.state);
                }

                scrollViewContainer.mMoveLen = 0;
                scrollViewContainer.state = 3;
                scrollViewContainer.mCurrentViewIndex = 0;
            } else {
                // This branch runs on the tick after a move has set state 3 while leaving mMoveLen
                // non-zero, and it ends the periodic ticks.
                scrollViewContainer.mTimer.stop();
            }
        }
        // A layout pass is requested on every tick, including ticks skipped because mMoveLen is 0.
        scrollViewContainer.requestLayout();
    }
}
