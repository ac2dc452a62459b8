package com.hs.yjseller.view.UIComponent;

import android.view.ViewTreeObserver;

/**
 * After each layout, scrolls to the item that could not be scrolled to before it had a width.
 */
class TabMenuLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final TabMenuView tabMenuView;

    TabMenuLayoutListener(TabMenuView tabMenuView) {
        this.tabMenuView = tabMenuView;
    }

    @Override
    public void onGlobalLayout() {
        if (tabMenuView.needScrollView != null && tabMenuView.needScrollView.getLeft() != tabMenuView.needScrollView.getRight()) {
            tabMenuView.doScroll(tabMenuView.needScrollView);
            tabMenuView.needScrollView = null;
        }
    }
}
