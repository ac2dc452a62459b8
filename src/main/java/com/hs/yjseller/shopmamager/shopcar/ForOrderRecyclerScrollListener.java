/*
 * Drives the order list's scrolling from scroll-state changes, sharing the moveDown, moveUp and
 * isClickSortTabView flags and the mIndex and offsetY values with the activity that sets them.
 * When scrolling stops, a pending move is finished with a correcting smooth scroll; otherwise the
 * first visible item is checked. Image loading pauses during a fling and resumes on a drag or at
 * idle. Every scroll tick also passes the first visible position to the activity.
 */
package com.hs.yjseller.shopmamager.shopcar;

import android.support.v7.widget.RecyclerView;

import com.hs.yjseller.utils.ImageLoaderUtil;
import com.hs.yjseller.view.UIComponent.ExRecyclerView.ExRecyclerView;

class ForOrderRecyclerScrollListener implements ExRecyclerView.OnExScrollListener {

    final ForOrderActivity activity;

    ForOrderRecyclerScrollListener(ForOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        switch (newState) {
            // 当屏幕停止滚动时
            case RecyclerView.SCROLL_STATE_IDLE: {
                ImageLoaderUtil.resumeLoadImg();
                if (activity.moveDown) {
                    // The flag is cleared before the correcting scroll, so the idle state that
                    // follows that scroll takes the plain branch instead of correcting again.
                    activity.moveDown = false;
                    // n turns the adapter position mIndex into an index among the visible
                    // children; for example, mIndex 12 with first visible 9 gives child 3. That
                    // child's top minus offsetY is the distance left to place the target offsetY
                    // pixels below the top. If the target is not laid out, n is out of range and
                    // the correction is skipped.
                    int n = activity.mIndex - activity.fororder_recyclerView.getFirstVisiblePosition();
                    if (n >= 0 && n < activity.fororder_recyclerView.getChildCount()) {
                        int top =activity. fororder_recyclerView.getChildAt(n).getTop();
                        activity.fororder_recyclerView.smoothScrollBy(0, top - activity.offsetY);
                    }
                } else if (activity.moveUp) {
                    activity.moveUp = false;
                    // After an upward move, scrolls back toward the top by offsetY pixels.
                    activity.fororder_recyclerView.smoothScrollBy(0,  -activity.offsetY);
                } else {
                    // An idle that ends a tab-click scroll skips the first-visible check. The flag
                    // is reset either way, so the next ordinary scroll is checked.
                    if (!activity.isClickSortTabView) {
                        activity.checkFirstStateIdleVisibiltyItem(activity.fororder_recyclerView.getFirstVisiblePosition());
                    }
                    activity.isClickSortTabView = false;
                    ImageLoaderUtil.resumeLoadImg();
                }
                break;
            }
            // 手指拖动滚动时
            case RecyclerView.SCROLL_STATE_DRAGGING: {
                // A user drag cancels any pending move correction and any tab-click state.
                activity.moveUp = false;
                activity.moveDown = false;
                activity.isClickSortTabView = false;
                ImageLoaderUtil.resumeLoadImg();
                break;
            }
            // 滚动做出了抛的动作
            case RecyclerView.SCROLL_STATE_SETTLING: {
                ImageLoaderUtil.pauseLoadImg();
                break;
            }
        }

    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        activity.FirstVisibiltyItem(activity.fororder_recyclerView.getFirstVisiblePosition());
    }

}
