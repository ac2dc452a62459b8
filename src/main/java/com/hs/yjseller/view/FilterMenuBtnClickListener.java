package com.hs.yjseller.view;

import com.hs.yjseller.utils.OrderMenuFilterPopWindow;

/**
 * The filter's confirm button closes the window and reports the chosen filters.
 */
class FilterMenuBtnClickListener implements OrderMenuFilterPopWindow.OnBtnClickListener {
    final GoodsSortMenuLayout layout;

    FilterMenuBtnClickListener(GoodsSortMenuLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onBtnClick() {
        layout.orderFilterMenuPopWindow.dismissPopWin();
        layout.getRefreshParam();
    }
}
