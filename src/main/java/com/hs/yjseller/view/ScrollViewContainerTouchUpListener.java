/*
 * Touch listener for the container's upper ScrollView. It sets canPullUp to true only while view
 * index 0 is shown and the view is scrolled to within mTouchSlop of its bottom.
 */
package com.hs.yjseller.view;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

class ScrollViewContainerTouchUpListener implements View.OnTouchListener {

    final ScrollViewContainer scrollViewContainer;

    ScrollViewContainerTouchUpListener(ScrollViewContainer scrollViewContainer) {
        this.scrollViewContainer = scrollViewContainer;
    }

    @Override
    public boolean onTouch(View arg0, MotionEvent arg1) {
        ScrollView scrollView = (ScrollView) arg0;
        // The maximum scroll is the child's height minus the view's height. With a child of 3000
        // and a view of 1000, that is 2000; scrollY 1995 gives a gap of 5, which passes if
        // mTouchSlop exceeds 5.
        if (Math.abs(scrollView.getScrollY() - (scrollView.getChildAt(0).getMeasuredHeight() - scrollView.getMeasuredHeight())) < scrollViewContainer.mTouchSlop
                && scrollViewContainer.mCurrentViewIndex == 0) {
            scrollViewContainer.canPullUp = true;
        } else {
            scrollViewContainer.canPullUp = false;
        }
        // False lets the ScrollView go on consuming the touch.
        return false;
    }
}
