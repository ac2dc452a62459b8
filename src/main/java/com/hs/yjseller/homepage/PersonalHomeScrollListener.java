/*
 * Settles touch conflicts between a horizontal list and PersonalHomeActivity's vertical header
 * grid. When the horizontal list reaches its end, it also pages in more recommended goods.
 */
package com.hs.yjseller.homepage;

import android.view.MotionEvent;

import com.hs.yjseller.view.HeaderGridView;
import com.hs.yjseller.view.HorizontalListView.HorizontalListView;

class PersonalHomeScrollListener implements HorizontalListView.OnScrollListener {
    final PersonalHomeActivity activity;

    PersonalHomeScrollListener(PersonalHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollOrientationChange(float x, float y, MotionEvent event) {
        // Lifting or cancelling the touch ends the gesture, so the grid may intercept touches
        // again.
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            activity.isHorizontallScroll = false;
            activity.pullToRefreshHeaderGridView.getRefreshableView().requestDisallowInterceptTouchEvent(false);
        } else {
            // Once a gesture is judged horizontal, it stays so until the touch ends, and the grid
            // keeps being told not to intercept.
            if (activity.isHorizontallScroll) {
                activity.pullToRefreshHeaderGridView.getRefreshableView().requestDisallowInterceptTouchEvent(true);
            } else {
                // Example: x 45 with y 10 counts as horizontal, while x 45 with y 50, or x 20,
                // counts as vertical.
                if (Math.abs(x) > 30 && Math.abs(y) < 40) {
                    activity.isHorizontallScroll = true;// 横向滚动
                } else {
                    activity.isHorizontallScroll = false;// 纵向滚动
                }
                activity.pullToRefreshHeaderGridView.getRefreshableView().requestDisallowInterceptTouchEvent(activity.isHorizontallScroll);
            }
        }
    }

    @Override
    public void onBottom() {
        // The check assumes 10 items per page. With mRecommendPageNum 3, a request is made only
        // once the adapter holds at least 20 items and none is running, so a short page stops
        // further loads.
        if (!activity.isRequestRecommendGoods && activity.personHomeRecommendGoodsAdapter.getCount() >= (activity.mRecommendPageNum - 1) * 10) {
            activity.requestRecommendGoods();
        }
    }
}
