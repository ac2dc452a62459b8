/*
 * Scroll callback for ScrollViewContainerNew's bottom web view. canPullDown becomes true only
 * while the bottom view is shown (mCurrentViewIndex 1) and bottomWebView is scrolled within
 * mTouchSlop of its top; otherwise it becomes false.
 */
package com.hs.yjseller.view;

class ScrollViewContainerNewBottomScrollListener implements TextWebView$ScrollInterface {

    final ScrollViewContainerNew scrollViewContainerNew;

    ScrollViewContainerNewBottomScrollListener(ScrollViewContainerNew scrollViewContainerNew) {
        this.scrollViewContainerNew = scrollViewContainerNew;
    }

    @Override
    public void onSChanged(int scrollX, int scrollY,
                           int oldx, int oldy) {
        // The check reads bottomWebView.getScrollY() directly, not the scrollY argument.
        if (Math.abs(scrollViewContainerNew.bottomWebView.getScrollY()) <= scrollViewContainerNew.mTouchSlop
                && scrollViewContainerNew.mCurrentViewIndex == 1) {
            scrollViewContainerNew.canPullDown = true;
        } else {
            scrollViewContainerNew.canPullDown = false;
        }
    }

}
