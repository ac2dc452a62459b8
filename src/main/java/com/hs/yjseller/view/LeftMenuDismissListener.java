package com.hs.yjseller.view;

import android.widget.PopupWindow;

/**
 * Reports the new sort once the menu closes after a pick.
 */
class LeftMenuDismissListener implements PopupWindow.OnDismissListener {
    final GoodsSortMenuLayout layout;

    LeftMenuDismissListener(GoodsSortMenuLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onDismiss() {
        if (layout.isOrderBySelectClick) {
            layout.isOrderBySelectClick = false;
            layout.getRefreshParam();
        }
    }
}
