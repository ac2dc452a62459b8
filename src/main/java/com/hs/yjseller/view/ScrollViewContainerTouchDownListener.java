/*
 * Touch listener for the container's lower ScrollView. It sets canPullDown to true only when that
 * view is scrolled to its very top (scrollY 0) while view index 1 is shown.
 */
package com.hs.yjseller.view;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

class ScrollViewContainerTouchDownListener implements View.OnTouchListener {

    final ScrollViewContainer scrollViewContainer;

    ScrollViewContainerTouchDownListener(ScrollViewContainer scrollViewContainer) {
        this.scrollViewContainer = scrollViewContainer;
    }

    @Override
    public boolean onTouch(View arg0, MotionEvent arg1) {
        // The cast means this listener must be attached to a ScrollView.
        ScrollView scrollView = (ScrollView) arg0;
        if (scrollView.getScrollY() == 0
                && scrollViewContainer.mCurrentViewIndex == 1) {
            scrollViewContainer.canPullDown = true;
        } else {
            scrollViewContainer.canPullDown = false;
        }
        // Returning false leaves the event for the ScrollView to handle, so scrolling still works.
        return false;
    }
}
