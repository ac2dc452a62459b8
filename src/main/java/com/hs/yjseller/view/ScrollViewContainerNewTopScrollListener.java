/*
 * Scroll callback for ScrollViewContainerNew's top web view. canPullUp is true only while the top
 * view is shown (index 0), a bottom view exists, and topWebView is scrolled to within mTouchSlop
 * of its content's end.
 */
package com.hs.yjseller.view;

class ScrollViewContainerNewTopScrollListener implements TextWebView$ScrollInterface {

    final ScrollViewContainerNew scrollViewContainerNew;

    ScrollViewContainerNewTopScrollListener(ScrollViewContainerNew scrollViewContainerNew) {
        this.scrollViewContainerNew = scrollViewContainerNew;
    }

    @Override
    public void onSChanged(int scrollX, int scrollY,
                           int oldx, int oldy) {
        // Content height times scale is the rendered height. With content 2000 at scale 1.5,
        // giving 3000, a height of 800 and scrollY 2195, the gap is |3000 - 2995| = 5, which
        // allows the pull when mTouchSlop is 8.
        if (Math.abs(scrollViewContainerNew.topWebView.getContentHeight()
                * scrollViewContainerNew.topWebView.getScale()
                - (scrollViewContainerNew.topWebView.getHeight() + scrollViewContainerNew.topWebView.getScrollY())) <= scrollViewContainerNew.mTouchSlop
                && scrollViewContainerNew.mCurrentViewIndex == 0&& scrollViewContainerNew.isHaveBottomView) {
            scrollViewContainerNew.canPullUp = true;
        } else {
            scrollViewContainerNew.canPullUp = false;
        }
    }
}
